/*
 * Handles drawer menu picks by asking MainActivity to show the matching fragment, then closing the
 * drawer.
 */
package eng.wordgame.findanagram;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener
{
    final MainActivity activity;

    NavigationItemListener(MainActivity context)
    {
        activity = context;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        activity.showFragment(item);
        activity.drawerLayout.closeDrawer(activity.navigationView);
        // Returning false tells NavigationView not to mark the item as selected.
        return false;
    }
}
