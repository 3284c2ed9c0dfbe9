/*
 * Toolbar navigation listener used by AnagramInputFragment: each tap opens the drawer at the start
 * edge through the static MainActivity.drawerLayout.
 */
package eng.wordgame.findanagram;

import android.view.Gravity;
import android.view.View;

class MainDrawerOpenListener implements View.OnClickListener {

    final AnagramInputFragment fragment;

    MainDrawerOpenListener(AnagramInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity.drawerLayout.openDrawer(Gravity.START);
    }
}
