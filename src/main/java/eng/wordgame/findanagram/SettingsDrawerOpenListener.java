/*
 * Toolbar navigation listener for SettingsFragment: each tap opens the drawer at the start edge
 * through the static MainActivity.drawerLayout.
 */
package eng.wordgame.findanagram;

import android.view.Gravity;
import android.view.View;

class SettingsDrawerOpenListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SettingsDrawerOpenListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity.drawerLayout.openDrawer(Gravity.START);
    }
}
