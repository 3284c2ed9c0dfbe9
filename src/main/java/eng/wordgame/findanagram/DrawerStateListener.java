package eng.wordgame.findanagram;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Saves the two score settings when the drawer fires onDrawerClosed.
 */
class DrawerStateListener extends DrawerLayout.SimpleDrawerListener
{
    final MainActivity activity;

    DrawerStateListener(MainActivity theActivity)
    {
        activity = theActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView)
    {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView)
    {
        super.onDrawerClosed(drawerView);

        // commit() writes synchronously, so both values are on disk before onDrawerClosed returns. Key names
        // must match wherever these settings are read back.
        SharedPreferences preferences = activity.getSharedPreferences("Recupera_Impostazioni", Context.MODE_PRIVATE);
        preferences.edit().putInt("aumentaOgniNsecondi", MainActivity.increaseEverySeconds).commit();
        preferences.edit().putInt("aumentaPerOgniErroreNpunti", MainActivity.increasePerError).commit();
    }
}
