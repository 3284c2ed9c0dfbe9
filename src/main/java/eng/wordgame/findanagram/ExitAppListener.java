/*
 * Click handler that ends the whole process at once with exit status 1.
 */
package eng.wordgame.findanagram;

import android.view.View;

class ExitAppListener implements View.OnClickListener
{
    final MainActivity activity;

    ExitAppListener(MainActivity context)
    {
        activity = context;
    }

    @Override
    public void onClick(View v)
    {
        System.exit(1);
    }
}
