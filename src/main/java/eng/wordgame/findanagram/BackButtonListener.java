/*
 * Click listener that sends a tap on its view to onBackPressed of the activity it was built with.
 */
package eng.wordgame.findanagram;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final SecondaActivity activity;

    BackButtonListener(SecondaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
