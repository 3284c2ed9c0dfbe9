/*
 * Toolbar navigation listener for InfoFragment: each tap opens the drawer at the start edge
 * through the static MainActivity.drawerLayout, which setupDrawer fills.
 */
package eng.wordgame.findanagram;

import android.view.Gravity;
import android.view.View;

class InfoDrawerOpenListener implements View.OnClickListener {

    final InfoFragment fragment;

    InfoDrawerOpenListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity.drawerLayout.openDrawer(Gravity.START);
    }
}
