package eng.wordgame.findanagram;

import android.view.Gravity;
import android.view.View;

/**
 * Toolbar navigation handler for the info page. It uses the static drawer set by setupDrawer.
 */
class InfoDrawerCloseListener implements View.OnClickListener {

    final InfoFragment fragment;

    InfoDrawerCloseListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity.drawerLayout.openDrawer(Gravity.START);
    }
}
