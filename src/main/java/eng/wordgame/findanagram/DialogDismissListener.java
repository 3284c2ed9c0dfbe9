/*
 * Click listener that closes the dialog it was given; GdprInfoClickListener attaches it to the
 * close button of its information dialog.
 */
package eng.wordgame.findanagram;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener{

    final GdprInfoClickListener listener;
    final Dialog dialog;

    DialogDismissListener(GdprInfoClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
