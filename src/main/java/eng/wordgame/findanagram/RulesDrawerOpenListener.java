/*
 * Opens the navigation drawer on any click, through the drawer layout that MainActivity holds
 * statically.
 */
package eng.wordgame.findanagram;

import android.view.Gravity;
import android.view.View;

class RulesDrawerOpenListener implements View.OnClickListener {

    final RulesFragment fragment;

    RulesDrawerOpenListener(RulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // START follows layout direction: left edge for left-to-right text, right edge for
        // right-to-left.
        MainActivity.drawerLayout.openDrawer(Gravity.START);
    }
}
