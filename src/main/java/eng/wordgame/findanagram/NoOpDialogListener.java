/*
 * Dialog button handler whose click does nothing beyond what the dialog itself does; it only holds
 * its ExitDialogFragment.
 */
package eng.wordgame.findanagram;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity.ExitDialogFragment owner;

    NoOpDialogListener(MainActivity.ExitDialogFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
