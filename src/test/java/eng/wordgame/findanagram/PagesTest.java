/*
 * Drives the navigation drawer as a player would, pressing each page's toolbar menu icon and then
 * an item by its title, and checks which fragment anchor_point holds afterwards. The two game
 * settings live in MainActivity statics, are changed with the plus and minus keys of the settings
 * rows, saved to "Recupera_Impostazioni" and handed to the game as intent extras. It also checks
 * the consent date dialog, the back confirmation and TerzaActivity's rules.
 */
package eng.wordgame.findanagram;

import static eng.wordgame.findanagram.Drive.press;
import static eng.wordgame.findanagram.Drive.showPage;
import static eng.wordgame.findanagram.Drive.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The drawer and the pages it shows, the exit confirmation, and TerzaActivity. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @After
    public void tilesAgain() {
        MainActivity.showSmallCharacters = false;
    }

    /**
     * Row 0 holds the seconds per point and row 1 the points per error;
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
     * throw here.
     */
    static View row(View settings, int position) {
        RecyclerView rows = settings.findViewById(R.id.my_recycler_view);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(View page) {
        return ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void theMenuIconOpensTheDrawerAndEachItemShowsItsPage() {
        MainActivity main = Drive.startMain().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Drive.pressMenuIcon(Drive.typingPage(main).rootView);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        String[] items = {"Rules of the game", "Setting", "Information", "Type the text"};
        Class<?>[] pages = {RulesFragment.class, SettingsFragment.class, InfoFragment.class, AnagramInputFragment.class};
        // showPage opens the drawer from the page shown at that moment, so each page's toolbar
        // must open it, and each pick must close it again.
        for (int i = 0; i < items.length; i++) {
            showPage(main, items[i]);
            assertEquals(pages[i], main.getSupportFragmentManager().findFragmentById(R.id.anchor_point).getClass());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void exitSavesTheSettingsEmptiesTheTextAndFinishes() {
        MainActivity main = Drive.startMain().get();
        Drive.type(Drive.typingPage(main).rootView, "ab");
        View settings = showPage(main, "Setting");
        // Plus on row 0 turns 3 into 4 and minus on row 1 turns 10 into 9; Exit must save both and
        // empty the saved text that held "ab".
        press(row(settings, 0), R.id.segnoPiu);
        press(row(settings, 1), R.id.segnoMeno);
        showPage(main, "Exit");

        assertTrue(main.isFinishing());
        SharedPreferences saved = main.getSharedPreferences("Recupera_Impostazioni", 0);
        assertEquals(4, saved.getInt("aumentaOgniNsecondi", 0));
        assertEquals(9, saved.getInt("aumentaPerOgniErroreNpunti", 0));
        assertEquals("", main.getSharedPreferences("Recupera_Testo", 0).getString("TestoDigitato", null));
    }

    @Test
    public void closingTheDrawerSavesTheSettingsThatANewStartReadsBack() {
        MainActivity main = Drive.startMain().get();
        assertEquals(3, MainActivity.increaseEverySeconds);
        assertEquals(10, MainActivity.increasePerError);
        View settings = showPage(main, "Setting");
        // Minus and plus turn the defaults 3 and 10 into 2 and 11, saved when the drawer closes.
        press(row(settings, 0), R.id.segnoMeno);
        press(row(settings, 1), R.id.segnoPiu);
        Drive.pressMenuIcon(settings);
        MainActivity.drawerLayout.closeDrawer(Gravity.START);
        Drive.settle(MainActivity.drawerLayout);

        // Zeroing the statics proves that the new activity reads the values back from storage and
        // does not simply keep them.
        MainActivity.increaseEverySeconds = 0;
        MainActivity.increasePerError = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, MainActivity.increaseEverySeconds);
        assertEquals(11, MainActivity.increasePerError);
    }

    @Test
    public void theRulesPageShowsItsTitleAndText() {
        View rules = showPage(Drive.startMain().get(), "Rules of the game");
        assertEquals("Rules of the game", title(rules));
        assertTrue(text(rules, R.id.regole_gioco).contains("FindAnagram is a simple game for two people"));
    }

    @Test
    public void theInformationPageShowsItsTitleAndText() {
        View info = showPage(Drive.startMain().get(), "Information");
        assertEquals("Information on the application", title(info));
        assertTrue(text(info, R.id.info_sul_programma).contains("not less than 63 characters are ensured"));
    }

    @Test
    public void settingsRowsChangeTheValuesThatTheNextGameGets() {
        MainActivity main = Drive.startMain().get();
        View settings = showPage(main, "Setting");
        assertEquals("Setting", title(settings));
        assertEquals("3", text(row(settings, 0), R.id.numero));
        assertEquals("10", text(row(settings, 1), R.id.numero));
        // Two plus presses turn 3 into 5, one minus turns 10 into 9, and the next game's intent
        // must carry these.
        press(row(settings, 0), R.id.segnoPiu);
        press(row(settings, 0), R.id.segnoPiu);
        press(row(settings, 1), R.id.segnoMeno);
        assertEquals("5", text(row(settings, 0), R.id.numero));
        assertEquals("9", text(row(settings, 1), R.id.numero));

        showPage(main, "Type the text");
        Intent game = Drive.anagramIntent(main, "ab");
        assertEquals(5, game.getIntExtra("aumentaOgniNsecondi", -1));
        assertEquals(9, game.getIntExtra("aumentaPerOgniErroreNpunti", -1));
    }

    @Test
    public void theSettingsNeverGoBelowOneSecondOrZeroPoints() {
        View settings = showPage(Drive.startMain().get(), "Setting");
        // Twelve presses are more than either row needs: 3 reaches 1 after two, 10 reaches 0 after
        // ten; further presses must leave both unchanged.
        for (int i = 0; i < 12; i++) {
            press(row(settings, 0), R.id.segnoMeno);
            press(row(settings, 1), R.id.segnoMeno);
        }
        assertEquals("1", text(row(settings, 0), R.id.numero));
        assertEquals("0", text(row(settings, 1), R.id.numero));
        assertEquals(1, MainActivity.increaseEverySeconds);
        assertEquals(0, MainActivity.increasePerError);
    }

    @Test
    public void theSmallCharactersBoxSwitchesTheTypingPageToPlainText() {
        MainActivity main = Drive.startMain().get();
        View settings = showPage(main, "Setting");
        CheckBox box = settings.findViewById(R.id.checkBox);
        assertFalse(box.isChecked());
        // The box switches the typing page to plain text, and it must still be checked when the
        // settings page is built again.
        box.performClick();
        View typing = showPage(main, "Type the text");
        Drive.type(typing, "ab");
        assertEquals("ab", text(typing, R.id.testo));
        assertTrue(((CheckBox) showPage(main, "Setting").findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void theGdprButtonShowsTheAcceptanceDateUntilClosed() {
        View settings = showPage(Drive.startMain().get(), "Setting");
        // The dialog shows the day that Drive.startMain stored, written in the month-day-year form
        // that formatDate makes.
        press(settings, R.id.dataGDPR);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.textView1).contains("accepted\nMarch 7, 2026"));
        press(dialog.getWindow().getDecorView(), R.id.button1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void datesReadMonthDayYearWithoutALeadingZero() {
        SettingsFragment settings = new SettingsFragment();
        // formatDate turns yyyy-MM-dd into the English month name, the day without a leading zero,
        // a comma and the year, so "07" becomes "7" while "16" and "10" stay as they are.
        assertEquals("March 7, 2026", settings.formatDate("2026-03-07"));
        assertEquals("December 16, 2026", settings.formatDate("2026-12-16"));
        assertEquals("October 10, 2025", settings.formatDate("2025-10-10"));
    }

    @Test
    public void backAsksBeforeExitingAndNoKeepsTheApp() {
        ActivityController<MainActivity> main = Drive.startMain();
        main.get().onBackPressed();
        Drive.idle();
        // Back shows a confirmation DialogFragment under the tag "tag"; its negative button must
        // dismiss it and leave the activity running.
        DialogFragment confirm = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("tag");
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Drive.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void terzaActivityShowsTheItalianRulesWithTheLengthLimit() {
        // An empty Intent is enough here; the rules text must hold the Italian rules and the
        // 150-character limit.
        TerzaActivity terza = Robolectric.buildActivity(TerzaActivity.class, new Intent()).setup().get();
        String rules = text(terza.getWindow().getDecorView(), R.id.textView1);
        assertTrue(rules.contains("TrovAnagramma e' un semplice gioco per due persone"));
        assertTrue(rules.contains("La massima lunghezza del testo e' 150 caratteri."));
    }
}
