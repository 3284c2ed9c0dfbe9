/*
 * Records acceptance of the terms when the dialog's button is clicked. It stores a flag and the
 * acceptance date in preferences, copies the date into MainActivity's static field, then dismisses
 * the dialog.
 */
package eng.wordgame.findanagram;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class AcceptTermsListener implements View.OnClickListener
{
    final MainActivity activity;
    final SharedPreferences preferences;
    final Dialog dialog;

    AcceptTermsListener(MainActivity context, SharedPreferences sharedPreferences, Dialog dialogNew)
    {
        activity = context;
        preferences = sharedPreferences;
        dialog = dialogNew;
    }

    @Override
    public void onClick(View v)
    {
        /* salvo nelle sharedPreferences la data di accettazione (yyyy-MM-dd)
        *  e la variabile booleana "premutoOk" a TRUE */
        preferences.edit().putBoolean("premutoOk", true).commit();
        // The default time zone gives fixed-width, zero-padded yyyy-MM-dd text, which
        // SettingsFragment.formatDate slices by character position.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        MainActivity.acceptedDate = dateFormat.format(date);
        preferences.edit().putString("dataAccettazione",MainActivity.acceptedDate).apply();

        dialog.dismiss();
    }
}
