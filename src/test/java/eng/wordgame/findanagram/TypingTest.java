/*
 * Tests of the typing page, AnagramInputFragment, driven key by key through Drive: each typed
 * character adds a tile to gridView, DEL removes the last one with an animation, and the text is
 * kept in the "Recupera_Testo" preferences so it comes back after a pause. ANAGRAM hands the text
 * and both settings to the game as intent extras and empties the page.
 */
package eng.wordgame.findanagram;

import static eng.wordgame.findanagram.Drive.press;
import static eng.wordgame.findanagram.Drive.text;
import static eng.wordgame.findanagram.Drive.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Typing the text on MainActivity's first page, and the ANAGRAM key. */
@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    @After
    public void tilesAgain() {
        MainActivity.showSmallCharacters = false;
    }

    @Test
    public void keysTypeTheTextAsTilesThatAreSavedAndComeBack() {
        ActivityController<MainActivity> main = Drive.startMain();
        AnagramInputFragment page = Drive.typingPage(main.get());
        // In the keypad's encoding this is eight characters: 'A' by UP, a digit, space,
        // apostrophe, comma and both brackets.
        type(page.rootView, "Ab1_#,()");
        assertEquals("Ab1_#,()", page.typedText);
        assertEquals("Long text: 8 characters", text(page.rootView, R.id.lung));
        assertEquals(8, page.gridView.getChildCount());

        View lastTile = page.gridView.getChildAt(7);
        // DEL is clicked without idling, so the animation on the last tile can be seen before the
        // looper runs; the text only shortens after idle.
        page.rootView.findViewById(R.id.bottoneCanc).performClick();
        assertSame(page.deleteAnimation, lastTile.getAnimation());
        Drive.idle();
        assertEquals("Ab1_#,(", page.typedText);
        assertEquals(7, page.gridView.getChildCount());
        assertEquals("Ab1_#,(", main.get().getSharedPreferences("Recupera_Testo", 0).getString("TestoDigitato", null));

        // After pause and resume, the page is looked up again and must show the saved seven
        // characters.
        main.pause().resume();
        Drive.idle();
        page = Drive.typingPage(main.get());
        assertEquals("Ab1_#,(", page.typedText);
        assertEquals(7, page.gridView.getChildCount());
    }

    @Test
    public void smallCharactersShowThePlainTextWithApostrophes() {
        MainActivity.showSmallCharacters = true;
        AnagramInputFragment page = Drive.typingPage(Drive.startMain().get());
        // In plain mode '#' shows as an apostrophe in the text label, and no tiles are made.
        type(page.rootView, "l#a");
        assertEquals("l'a", text(page.rootView, R.id.testo));
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.testo).getVisibility());
        assertEquals(0, page.gridView.getChildCount());
    }

    @Test
    public void anagramStartsTheGameWithTheTextAndSettingsAndEmptiesThePage() {
        MainActivity main = Drive.startMain().get();
        AnagramInputFragment page = Drive.typingPage(main);
        // The default settings 3 and 10 go into the intent, and both the page and the saved text
        // are emptied.
        Intent game = Drive.anagramIntent(main, "ab");
        assertEquals(SecondaActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("ab", game.getStringExtra("testo"));
        assertEquals(3, game.getIntExtra("aumentaOgniNsecondi", -1));
        assertEquals(10, game.getIntExtra("aumentaPerOgniErroreNpunti", -1));
        assertEquals("", page.typedText);
        assertEquals("Long text: 0 characters", text(page.rootView, R.id.lung));
        assertEquals("", main.getSharedPreferences("Recupera_Testo", 0).getString("TestoDigitato", null));
    }

    @Test
    public void upCapitalisesOnlyTheNextLetterAndLeavesDigitsAlone() {
        AnagramInputFragment page = Drive.typingPage(Drive.startMain().get());
        View root = page.rootView;
        Button up = root.findViewById(R.id.bottoneUp);
        // UP turns red while armed and back to black after one letter, so only 'a' becomes
        // capital; a digit and a bracket stay as typed.
        press(root, R.id.bottoneUp);
        assertEquals(Color.RED, up.getCurrentTextColor());
        type(root, "ab");
        assertEquals(Color.BLACK, up.getCurrentTextColor());
        press(root, R.id.bottoneUp);
        type(root, "1(");
        assertEquals("Ab1(", page.typedText);
    }

    @Test
    public void theMaximumLengthStopsTypingAndTurnsTheCounterRed() {
        AnagramInputFragment page = Drive.typingPage(Drive.startMain().get());
        // Filling the page with maxLength presses of Q gives one tile per character.
        for (int i = 0; i < page.maxLength; i++) {
            press(page.rootView, R.id.bottoneQ);
        }
        TextView counter = page.rootView.findViewById(R.id.lung);
        assertEquals("Long text: " + page.maxLength + " characters", counter.getText().toString());
        assertEquals(page.maxLength, page.gridView.getChildCount());

        // One more key is ignored, and the counter switches to a red warning.
        press(page.rootView, R.id.bottoneW);
        assertEquals(page.maxLength, page.typedText.length());
        assertEquals("Maximum length reached", counter.getText().toString());
        assertEquals(Color.RED, counter.getCurrentTextColor());
    }

    @Test
    public void delOnAnEmptyTextAndAnagramOnOneCharacterDoNothing() {
        MainActivity main = Drive.startMain().get();
        AnagramInputFragment page = Drive.typingPage(main);
        // DEL on an empty text changes nothing, and ANAGRAM with a single character starts no
        // activity and keeps the text.
        press(page.rootView, R.id.bottoneCanc);
        assertEquals("", page.typedText);
        assertEquals("Long text: 0 characters", text(page.rootView, R.id.lung));

        type(page.rootView, "a");
        press(page.rootView, R.id.bottoneAnagramma);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("a", page.typedText);
    }
}
