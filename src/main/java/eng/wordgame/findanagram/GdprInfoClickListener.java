/*
 * Opens an information dialog that shows the app name and the stored privacy acceptance date. Each
 * click builds an HTML block around MainActivity.acceptedDate, as formatted by the fragment, and
 * fills dialog_accettazione with it. It then wires the dialog's button to a DialogDismissListener,
 * which closes the dialog.
 */
package eng.wordgame.findanagram;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class GdprInfoClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    GdprInfoClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {

        // The date is the one showPrivacyDialog loaded from preferences, or its ERRORE default
        // when none was stored.
        String str= "<div align='center'><b>FindAnagram</b> version <b>1.0.4</b><br>" +
                "Privacy information (GDPR) accepted<br>" +
                fragment.formatDate(MainActivity.acceptedDate)+"<br>" +
                "</div>";

        // The context comes from the fragment's toolbar, so the toolbar must already be assigned
        // in SettingsFragment when this click happens.
        final Dialog dialog = new Dialog(fragment.toolbar.getContext());

        dialog.setTitle("GDPR");
            dialog.setContentView(R.layout.dialog_accettazione);

            TextView tv =  (TextView)dialog.findViewById(R.id.textView1);
            tv.setText( Html.fromHtml(str));

            Button bt = (Button) dialog.findViewById(R.id.button1);
            bt.setOnClickListener(new DialogDismissListener(this,dialog));

            dialog.show();

        }
    }
