/*
 * Dialog button handler that ends the process with status 0, whichever button index it receives.
 */
package eng.wordgame.findanagram;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity.ExitDialogFragment owner;

    ExitDialogListener(MainActivity.ExitDialogFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        System.exit(0);
    }
}
