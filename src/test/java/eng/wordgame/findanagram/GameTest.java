/*
 * Robolectric tests of the guessing screen, each started through Drive with the intent that the
 * typing page sends, so the game gets the text and both settings exactly as a player would give
 * them. Keys are pressed on the game's decor view, and time passes only when the main looper is
 * idled for a given span, which drives the clock and score timers. Tiles are judged by visibility:
 * a found character leaves its tile INVISIBLE in anagramGrid rather than removing it, so positions
 * stay fixed while the player types.
 */
package eng.wordgame.findanagram;

import static eng.wordgame.findanagram.Drive.press;
import static eng.wordgame.findanagram.Drive.text;
import static eng.wordgame.findanagram.Drive.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The guessing game, SecondaActivity, started by the intent that the ANAGRAM key sends. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * MainActivity.showSmallCharacters is static and outlives each activity, so a test that turns
     * it on would switch later tests to plain text without this reset.
     */
    @After
    public void tilesAgain() {
        MainActivity.showSmallCharacters = false;
    }

    /**
     * Only the children the grid has laid out are counted, not every position, so on a grid that
     * scrolls this covers just the part on screen.
     */
    static int hiddenTiles(SecondaActivity game) {
        int hidden = 0;
        for (int i = 0; i < game.anagramGrid.getChildCount(); i++) {
            if (game.anagramGrid.getChildAt(i).getVisibility() == View.INVISIBLE) hidden++;
        }
        return hidden;
    }

    /**
     * Sorting makes the shuffle order irrelevant, e.g. "bca" and "cab" both give "abc".
     */
    static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    @Test
    public void thePlayerRetypesTheShuffledTextUntilItIsFound() {
        // Three characters give three tiles, and the shuffle must hold the same characters as the
        // typed text.
        SecondaActivity game = Drive.startGame("cab").get();
        View root = game.getWindow().getDecorView();
        assertEquals(3, game.anagramGrid.getChildCount());
        assertEquals("abc", sorted(game.shuffledText));
        assertEquals("Long text: 3 characters", text(root, R.id.lung));

        // Keys follow the original text, not the shuffle; each right key hides one tile and adds
        // one to userGrid.
        type(root, "ca");
        assertEquals(2, hiddenTiles(game));
        assertEquals(2, game.userGrid.getChildCount());
        assertEquals("Last two characters typed: c a", text(root, R.id.ultimoPremuto));

        // With the last character found, the keypad rows and the last-typed label go GONE and only
        // the back key is left.
        type(root, "b");
        assertEquals(3, hiddenTiles(game));
        for (int row : new int[] {R.id.riga1, R.id.riga2, R.id.riga3, R.id.riga4, R.id.riga5, R.id.ultimoPremuto}) {
            assertEquals(View.GONE, root.findViewById(row).getVisibility());
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottoneIndietro).getVisibility());
        // Five more idle seconds leave the time label unchanged, so the clock stops once the text
        // is found.
        String time = text(root, R.id.testoTempo);
        Drive.idleSeconds(5);
        assertEquals(time, text(root, R.id.testoTempo));
    }

    @Test
    public void aWrongKeyCountsAnErrorAndTheSameCharacterIsExpectedAgain() {
        // With "ab" the first expected key is 'a', so both presses of 'b' are wrong; each counts
        // one error and adds the default 10 points, giving 2 errors and a score of 20.
        SecondaActivity game = Drive.startGame("ab").get();
        View root = game.getWindow().getDecorView();
        type(root, "bb");
        assertEquals("Errors: 2", text(root, R.id.testoErrori));
        assertEquals("Score: 20", text(root, R.id.testoPunteggio));
        assertEquals(0, hiddenTiles(game));
        // typedText keeps only the right characters, while the last-typed label lists every press,
        // wrong ones included.
        type(root, "a");
        assertEquals("a", game.typedText);
        assertEquals("Last three characters typed: b b a", text(root, R.id.ultimoPremuto));
    }

    @Test
    public void repeatedLettersHideDifferentTiles() {
        // Each found character becomes '*' in shuffledText, so two stars show that the two a's
        // took two different positions.
        SecondaActivity game = Drive.startGame("aab").get();
        type(game.getWindow().getDecorView(), "aa");
        assertEquals(2, hiddenTiles(game));
        assertEquals(2, game.shuffledText.length() - game.shuffledText.replace("*", "").length());
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-port-mdpi")
    public void tilesOffTheScreenOfAShortGridAreHiddenToo() {
        // The text has 63 characters, '_' being the keypad's space, and on this small screen the
        // grid cannot show them all, so after scrolling to the end the first visible position is
        // above 0.
        String text = "abcdefghijklmnopqrstuvwxyz_abcdefghijklmnopqrstuvwxyz_abcdefghi";
        SecondaActivity game = Drive.startGame(text).get();
        View root = game.getWindow().getDecorView();
        game.anagramGrid.setSelection(text.length() - 1);
        Drive.idle();
        int first = game.anagramGrid.getFirstVisiblePosition();
        assertTrue(first > 0);
        type(root, "abc");
        // Child i stands for position first + i, so its tile must be hidden exactly when that
        // position of shuffledText is '*'.
        for (int i = 0; i < game.anagramGrid.getChildCount(); i++) {
            assertEquals(game.shuffledText.charAt(first + i) == '*',
                    game.anagramGrid.getChildAt(i).getVisibility() == View.INVISIBLE);
        }
        // Once the rest is typed, the test expects the grid to lay out all 63 tiles, each of them
        // hidden.
        type(root, text.substring(3));
        assertEquals(text.length(), game.anagramGrid.getChildCount());
        assertEquals(text.length(), hiddenTiles(game));
    }

    @Test
    public void smallCharactersShowTheShuffledAndTypedTextsPlain() {
        MainActivity.showSmallCharacters = true;
        SecondaActivity game = Drive.startGame("a#").get();
        View root = game.getWindow().getDecorView();
        // In plain mode the shuffled text shows '#' as an apostrophe; sorted by char value, "'"
        // comes before 'a'.
        assertEquals("'a", sorted(text(root, R.id.testo)));
        type(root, "a");
        assertEquals("a", text(root, R.id.testoUtente));
        // The found 'a' becomes '*', and "'" still sorts first; no tiles are made in this mode.
        assertEquals("'*", sorted(text(root, R.id.testo)));
        assertEquals(0, game.anagramGrid.getChildCount());
    }

    @Test
    public void theClockRunsEachSecondAndTheScoreEachIntervalOfSeconds() {
        // With the default of 3 seconds per point, 7 seconds give ticks at 3 and 6, so the score
        // is 2 while the clock shows 7 seconds.
        View root = Drive.startGame("ab").get().getWindow().getDecorView();
        Drive.idleSeconds(7);
        assertEquals("Time: 00:00:07", text(root, R.id.testoTempo));
        assertEquals("Score: 2", text(root, R.id.testoPunteggio));
    }

    @Test
    public void theClockCarriesSecondsIntoMinutesAndMinutesIntoHours() {
        // After 60 seconds the seconds carry into minutes; setting 59 minutes and 59 seconds by
        // hand makes the next second carry twice, up to one hour.
        SecondaActivity game = Drive.startGame("ab").get();
        View root = game.getWindow().getDecorView();
        Drive.idleSeconds(60);
        assertEquals("Time: 00:01:00", text(root, R.id.testoTempo));
        game.elapsedMinutes = 59;
        game.elapsedSeconds = 59;
        Drive.idleSeconds(1);
        assertEquals("Time: 01:00:00", text(root, R.id.testoTempo));
    }

    @Test
    public void pauseStopsTheClockAndResumeGoesOnFromIt() {
        // The 10 seconds spent paused do not count: 5 before plus 2 after give 7.
        ActivityController<SecondaActivity> game = Drive.startGame("ab");
        View root = game.get().getWindow().getDecorView();
        Drive.idleSeconds(5);
        game.pause();
        Drive.idleSeconds(10);
        game.resume();
        Drive.idleSeconds(2);
        assertEquals("Time: 00:00:07", text(root, R.id.testoTempo));
    }

    @Test
    public void backAfterTheGameOrDuringItReturnsToAnEmptyTypingPage() {
        ActivityController<MainActivity> main = Drive.startMain();
        Intent intent = Drive.anagramIntent(main.get(), "ab");
        // Main is paused and stopped as if the game covered it, then restarted after the game
        // finishes.
        main.pause().stop();

        SecondaActivity game = Robolectric.buildActivity(SecondaActivity.class, intent).setup().get();
        View root = game.getWindow().getDecorView();
        type(root, "ab");
        press(root, R.id.bottoneIndietro);
        assertTrue(game.isFinishing());

        main.restart().start().resume();
        Drive.idle();
        // Back from a finished game brings back an empty typing page with no tiles.
        assertEquals("", Drive.typingPage(main.get()).typedText);
        assertEquals(0, Drive.typingPage(main.get()).gridView.getChildCount());

        // A second game from the same intent is still running, and the system back finishes it
        // mid-game too.
        SecondaActivity playing = Robolectric.buildActivity(SecondaActivity.class, intent).setup().get();
        assertFalse(playing.finished);
        playing.onBackPressed();
        assertTrue(playing.isFinishing());
    }

    @Test
    public void theAdBannerFollowsTheGameFromStartToEnd() {
        ActivityController<SecondaActivity> game = Drive.startGame("ab");
        // mAdView must be the view that the layout gives the id adView; the game is then taken
        // through pause, resume and stop to destroy.
        assertSame(game.get().findViewById(R.id.adView), game.get().mAdView);
        game.pause().resume().pause().stop().destroy();
        assertTrue(game.get().isDestroyed());
    }
}
