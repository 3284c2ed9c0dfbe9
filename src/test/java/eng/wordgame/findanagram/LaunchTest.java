/*
 * Starts the app as the launcher would, taking the launch intent from the package manager, and
 * checks the privacy dialog that appears over the typing page. Unlike Drive.startMain, no consent
 * is stored beforehand, so the first launch must ask for it; accepting saves the flag and the day
 * in the "Informativa_cookie" preferences.
 */
package eng.wordgame.findanagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The app as a user starts it: the manifest's launcher, the privacy dialog over the typing page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name, and asSubclass throws if it is not a MainActivity.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), intent).setup().get();
    }

    @Test
    public void privacyDialogIsAskedUntilAccepted() throws Exception {
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.textView1)).getText().toString().startsWith("Privacy Notice"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.anchor_point) instanceof AnagramInputFragment);

        // Accepting closes the dialog and stores the flag along with today's day in yyyy-MM-dd
        // form.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        SharedPreferences consent = activity.getSharedPreferences("Informativa_cookie", 0);
        assertTrue(consent.getBoolean("premutoOk", false));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), consent.getString("dataAccettazione", null));

        // With consent already saved, a second launch shows no new dialog, so the shown list still
        // holds only the first.
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
