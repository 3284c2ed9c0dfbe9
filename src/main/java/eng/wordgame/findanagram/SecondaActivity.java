/*
 * Runs one round of a text-rebuilding game: the text from the launching intent is shuffled and
 * shown as letter tiles, or as plain text when MainActivity.showSmallCharacters is set, and the
 * player types the original text in order on the keyboard. Each press goes from onClick to
 * onKeyTyped, which compares it with sourceText at matchIndex. A match grows typedText and marks
 * one position of shuffledText with '*'; a miss counts an error and adds errorPenalty to score.
 * When matchIndex reaches the text length the round finishes, the timers stop and the back button
 * appears. onPause cancels the two CountDownTimers and snapshots the clock, and onResume restarts
 * them.
 */
package eng.wordgame.findanagram;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own click listener for each key that onClick handles; onResume attaches it
 * to those buttons.
 */
public class SecondaActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Zero-padded seconds part last written by updateElapsedTime, for example "05" for 5.
     */
    String secondsText;
    /**
     * Copied from MainActivity.columnWidth in initViews and used as the column width of both
     * grids.
     */
    int columnWidth;
    /**
     * Zero-padded hours part from updateElapsedTime; values of 10 or more are kept as they are, so
     * 123 stays "123".
     */
    String hoursText;
    /**
     * Attached to the back button in initViews; that button stays hidden until checkCompletion
     * shows it.
     */
    View.OnClickListener backClickListener = new BackButtonListener(this);
    /**
     * Grid of tiles for shuffledText, one image per character with a case in buildAnagramImages.
     */
    GridView anagramGrid;
    Button accentButton;
    Button closeParenButton;
    Button openParenButton;
    Button commaButton;
    Button spaceButton;
    /**
     * Set by pauseGame only for an unfinished round and cleared by resumeGame; onResume restarts
     * the timers only while it is true.
     */
    boolean paused;
    Button upButton;
    /**
     * Adapter over userImageIds, built once in initViews and set on userGrid again by each
     * buildUserImages.
     */
    ListAdapter userAdapter;
    TextView textView;
    Button letterDButton;
    TextView scoreView;
    /**
     * Set by the up key and cleared by the next key press, which then sends the shifted form of
     * that key.
     */
    boolean shiftActive = false;
    Button letterTButton;
    Button letterXButton;
    /**
     * Counts each key passed to onKeyTyped while the round is unfinished, right or wrong; it rises
     * together with typedCharacters, so the two stay the same size.
     */
    int typedCount = 0;
    Button letterNButton;
    Button letterSButton;
    TextView timeView;
    TextView lengthView;
    /**
     * Clock kept by advanceClock; seconds and minutes carry into the next unit when they reach 60.
     */
    long elapsedHours;
    Button digit0Button;
    /**
     * Text to rebuild, from the "testo" extra; its characters are expected strictly in order, with
     * index matchIndex next.
     */
    String sourceText = "";
    Button letterOButton;
    Button letterYButton;
    /**
     * Raw value of the "aumentaOgniNsecondi" extra, copied into timerSeconds.
     */
    int intervalSeconds;
    long elapsedSeconds;
    /**
     * Set by checkCompletion once the last character matches; afterwards each key and the up key
     * only show foundMessage.
     */
    boolean finished;
    Button letterWButton;
    Button letterHButton;
    /**
     * Raised by errorPenalty on each wrong key in onKeyTyped; with a penalty of 5, three wrong
     * keys add 15.
     */
    long score;
    /**
     * Matched characters so far, in order, so it holds the first matchIndex characters of
     * sourceText.
     */
    String typedText = "";
    TextView userTextView;
    TextView lastTypedView;
    Button digit3Button;
    Button backButton;
    Button digit4Button;
    Button digit8Button;
    Button letterJButton;
    /**
     * Total length in milliseconds handed to both CountDownTimers; each start counts down from
     * this full value again.
     */
    long timerLengthMillis = 808348673L;
    Button letterCButton;
    Animation animation;
    /**
     * Each key passed to onKeyTyped while unfinished, right or wrong, in order;
     * updateLastTypedLabel shows the last five of them.
     */
    ArrayList<Character> typedCharacters = new ArrayList<>();
    /**
     * A permutation of sourceText in which each matched position is replaced by '*'; the
     * replacement keeps the length, so checkCompletion can compare against it.
     */
    String shuffledText = "";
    /**
     * Score timer interval in seconds; when it is 0 or less, initViews creates no timers.
     */
    long timerSeconds;
    long unusedCounterE;
    Button letterEButton;
    Button letterPButton;
    long unusedCounterD;
    Button letterQButton;
    /**
     * Index in sourceText of the next expected character, which is also the number of characters
     * matched so far.
     */
    int matchIndex = 0;
    ListAdapter anagramAdapter;
    /**
     * One drawable per character of typedText that has a case in buildUserImages, in the same
     * order.
     */
    ArrayList<Integer> userImageIds = new ArrayList<>();
    /**
     * Wrong keys so far, shown by updateErrorLabel.
     */
    long errorCount;
    /**
     * Snapshot of the clock taken by pauseGame and copied back by resumeGame.
     */
    long pausedHours;
    Button digit6Button;
    long pausedSeconds;
    GridView userGrid;
    Button digit1Button;
    Button letterZButton;
    Button letterBButton;
    Button digit2Button;
    /**
     * One drawable per character of shuffledText that has a case in buildAnagramImages, in the
     * same order.
     */
    ArrayList<Integer> anagramImageIds = new ArrayList<>();
    long elapsedMinutes;
    Button digit7Button;
    Button letterVButton;
    Button letterFButton;
    long pausedMinutes;
    Button digit9Button;
    Button letterMButton;
    long unusedCounterC;
    Button letterLButton;
    Button letterIButton;
    Button digit5Button;
    long unusedCounterB;
    long unusedCounterA;
    Button letterKButton;
    Button letterGButton;
    Button letterAButton;
    /**
     * Ticks once a second; null unless timerSeconds was positive when initViews ran.
     */
    CountDownTimer clockTimer;
    /**
     * Ticks every timerSeconds; null unless timerSeconds was positive when initViews ran.
     */
    CountDownTimer scoreTimer;
    Button letterRButton;
    Button letterUButton;
    long unusedCounterG;
    long unusedCounterF;
    /**
     * Added to score for each wrong key, from the "aumentaPerOgniErroreNpunti" extra.
     */
    int errorPenalty;

    /**
     * Makes the rows riga1 to riga5 and the last-typed label visible; initViews calls it at the
     * start of a round and hideProgressViews undoes it.
     */
    private void showProgressViews() {
        LinearLayout tipsRow1 = (LinearLayout) findViewById(R.id.riga1);
        LinearLayout tipsRow2 = (LinearLayout) findViewById(R.id.riga2);
        LinearLayout tipsRow3 = (LinearLayout) findViewById(R.id.riga3);
        LinearLayout tipsRow4 = (LinearLayout) findViewById(R.id.riga4);
        LinearLayout tipsRow5 = (LinearLayout) findViewById(R.id.riga5);
        TextView lastCharField = (TextView) findViewById(R.id.ultimoPremuto);
        lastCharField.setVisibility(View.VISIBLE);
        tipsRow1.setVisibility(View.VISIBLE);
        tipsRow2.setVisibility(View.VISIBLE);
        tipsRow3.setVisibility(View.VISIBLE);
        tipsRow4.setVisibility(View.VISIBLE);
        tipsRow5.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the same six views to GONE, so they also give up their space in the layout;
     * checkCompletion calls it when the round ends.
     */
    private void hideProgressViews() {
        LinearLayout tipsRow1 = (LinearLayout) findViewById(R.id.riga1);
        LinearLayout tipsRow2 = (LinearLayout) findViewById(R.id.riga2);
        LinearLayout tipsRow3 = (LinearLayout) findViewById(R.id.riga3);
        LinearLayout tipsRow4 = (LinearLayout) findViewById(R.id.riga4);
        LinearLayout tipsRow5 = (LinearLayout) findViewById(R.id.riga5);
        TextView lastCharField = (TextView) findViewById(R.id.ultimoPremuto);
        lastCharField.setVisibility(View.GONE);
        tipsRow1.setVisibility(View.GONE);
        tipsRow2.setVisibility(View.GONE);
        tipsRow3.setVisibility(View.GONE);
        tipsRow4.setVisibility(View.GONE);
        tipsRow5.setVisibility(View.GONE);
    }

    /**
     * Finds the views and prepares the grids, adapters and fade animation before loadIntentExtras
     * runs, because showAnagram needs anagramGrid and anagramAdapter in place. The timers come
     * last, once timerSeconds is known from the extras.
     */
    private void initViews() {
        timeView = (TextView) findViewById(R.id.testoTempo);
        scoreView = (TextView) findViewById(R.id.testoPunteggio);
        anagramGrid = (GridView) findViewById(R.id.gridviewAnagrammato);
        userGrid = (GridView) findViewById(R.id.gridviewUtente);
        // Both grids use MainActivity's column width, while sideWidth is handed to each adapter.
        columnWidth = MainActivity.columnWidth;
        int sideWidth = MainActivity.sideWidth;
        anagramGrid.setHorizontalSpacing(3);
        anagramGrid.setVerticalSpacing(1);
        anagramGrid.setColumnWidth(columnWidth);
        userGrid.setHorizontalSpacing(3);
        userGrid.setVerticalSpacing(1);
        userGrid.setColumnWidth(columnWidth);
        // Built over anagramImageIds, which buildAnagramImages fills later; the override reads
        // shuffledText each time a tile is drawn rather than once.
        anagramAdapter = new ImageListAdapter(getApplicationContext(), anagramImageIds, sideWidth) {
            // A tile that scrolls into view, on a new or a reused view, is hidden once its
            // character is used ('*' in shuffledText).
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View tile = super.getView(position, convertView, parent);
                tile.setVisibility(shuffledText.charAt(position) == '*' ? View.INVISIBLE : View.VISIBLE);
                return tile;
            }
        };
        userAdapter = new ImageListAdapter(getApplicationContext(), userImageIds, sideWidth);
        // Fades a tile from full to zero opacity over 2000 ms; with fill-after off, the tile's own
        // visibility decides how it looks once the fade ends.
        animation = new AlphaAnimation(1, 0);
        animation.setDuration(2000);
        animation.setFillAfter(false);
        loadIntentExtras();
        backButton = (Button) findViewById(R.id.bottoneIndietro);
        // Hidden until checkCompletion ends the round.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(backClickListener);
        showProgressViews();
        // Without a positive score interval, no timers are created and both timer fields stay null.
        // pauseGame and resumeGame check for this.
        if (timerSeconds > 0) {
            createScoreTimer();
            createClockTimer();
            // CountDownTimer.start begins counting from the full timerLengthMillis.
            clockTimer.start();
            scoreTimer.start();
        }
    }

    /**
     * Fills the anagram grid; loadIntentExtras calls it only in tile mode.
     */
    public void showAnagram() {
        buildAnagramImages();
    }

    /**
     * Rebuilds userImageIds from the whole typedText on each call instead of adding one image.
     * Uppercase letters map to the '1_v' images, lowercase to '2_v', '_' to the space image and
     * '#' to the apostrophe image; any other character adds nothing. For example, typedText "Ab_"
     * gives img_a1_v, img_b2_v, img_spazio_v.
     */
    public void buildUserImages () {
        // Cleared first because the list is refilled from the start of typedText.
        userImageIds.clear();
        for (int i = 0; i < typedText.length(); i++) {
            char c = typedText.charAt(i);
            switch (c) {
                case 'A': {
                    userImageIds.add(R.drawable.img_a1_v);
                    break;
                }
                case 'B': {
                    userImageIds.add(R.drawable.img_b1_v);
                    break;
                }
                case 'C': {
                    userImageIds.add(R.drawable.img_c1_v);
                    break;
                }
                case 'D': {
                    userImageIds.add(R.drawable.img_d1_v);
                    break;
                }
                case 'E': {
                    userImageIds.add(R.drawable.img_e1_v);
                    break;
                }
                case 'F': {
                    userImageIds.add(R.drawable.img_f1_v);
                    break;
                }
                case 'G': {
                    userImageIds.add(R.drawable.img_g1_v);
                    break;
                }
                case 'H': {
                    userImageIds.add(R.drawable.img_h1_v);
                    break;
                }
                case 'I': {
                    userImageIds.add(R.drawable.img_i1_v);
                    break;
                }
                case 'J': {
                    userImageIds.add(R.drawable.img_j1_v);
                    break;
                }
                case 'K': {
                    userImageIds.add(R.drawable.img_k1_v);
                    break;
                }
                case 'L': {
                    userImageIds.add(R.drawable.img_l1_v);
                    break;
                }
                case 'M': {
                    userImageIds.add(R.drawable.img_m1_v);
                    break;
                }
                case 'N': {
                    userImageIds.add(R.drawable.img_n1_v);
                    break;
                }
                case 'O': {
                    userImageIds.add(R.drawable.img_o1_v);
                    break;
                }
                case 'P': {
                    userImageIds.add(R.drawable.img_p1_v);
                    break;
                }
                case 'Q': {
                    userImageIds.add(R.drawable.img_q1_v);
                    break;
                }
                case 'R': {
                    userImageIds.add(R.drawable.img_r1_v);
                    break;
                }
                case 'S': {
                    userImageIds.add(R.drawable.img_s1_v);
                    break;
                }
                case 'T': {
                    userImageIds.add(R.drawable.img_t1_v);
                    break;
                }
                case 'U': {
                    userImageIds.add(R.drawable.img_u1_v);
                    break;
                }
                case 'V': {
                    userImageIds.add(R.drawable.img_v1_v);
                    break;
                }
                case 'W': {
                    userImageIds.add(R.drawable.img_w1_v);
                    break;
                }
                case 'X': {
                    userImageIds.add(R.drawable.img_x1_v);
                    break;
                }
                case 'Y': {
                    userImageIds.add(R.drawable.img_y1_v);
                    break;
                }
                case 'Z': {
                    userImageIds.add(R.drawable.img_z1_v);
                    break;
                }
                case 'a': {
                    userImageIds.add(R.drawable.img_a2_v);
                    break;
                }
                case 'b': {
                    userImageIds.add(R.drawable.img_b2_v);
                    break;
                }
                case 'c': {
                    userImageIds.add(R.drawable.img_c2_v);
                    break;
                }
                case 'd': {
                    userImageIds.add(R.drawable.img_d2_v);
                    break;
                }
                case 'e': {
                    userImageIds.add(R.drawable.img_e2_v);
                    break;
                }
                case 'f': {
                    userImageIds.add(R.drawable.img_f2_v);
                    break;
                }
                case 'g': {
                    userImageIds.add(R.drawable.img_g2_v);
                    break;
                }
                case 'h': {
                    userImageIds.add(R.drawable.img_h2_v);
                    break;
                }
                case 'i': {
                    userImageIds.add(R.drawable.img_i2_v);
                    break;
                }
                case 'j': {
                    userImageIds.add(R.drawable.img_j2_v);
                    break;
                }
                case 'k': {
                    userImageIds.add(R.drawable.img_k2_v);
                    break;
                }
                case 'l': {
                    userImageIds.add(R.drawable.img_l2_v);
                    break;
                }
                case 'm': {
                    userImageIds.add(R.drawable.img_m2_v);
                    break;
                }
                case 'n': {
                    userImageIds.add(R.drawable.img_n2_v);
                    break;
                }
                case 'o': {
                    userImageIds.add(R.drawable.img_o2_v);
                    break;
                }
                case 'p': {
                    userImageIds.add(R.drawable.img_p2_v);
                    break;
                }
                case 'q': {
                    userImageIds.add(R.drawable.img_q2_v);
                    break;
                }
                case 'r': {
                    userImageIds.add(R.drawable.img_r2_v);
                    break;
                }
                case 's': {
                    userImageIds.add(R.drawable.img_s2_v);
                    break;
                }
                case 't': {
                    userImageIds.add(R.drawable.img_t2_v);
                    break;
                }
                case 'u': {
                    userImageIds.add(R.drawable.img_u2_v);
                    break;
                }
                case 'v': {
                    userImageIds.add(R.drawable.img_v2_v);
                    break;
                }
                case 'w': {
                    userImageIds.add(R.drawable.img_w2_v);
                    break;
                }
                case 'x': {
                    userImageIds.add(R.drawable.img_x2_v);
                    break;
                }
                case 'y': {
                    userImageIds.add(R.drawable.img_y2_v);
                    break;
                }
                case 'z': {
                    userImageIds.add(R.drawable.img_z2_v);
                    break;
                }
                case '0': {
                    userImageIds.add(R.drawable.img_0_v);
                    break;
                }
                case '1': {
                    userImageIds.add(R.drawable.img_1_v);
                    break;
                }
                case '2': {
                    userImageIds.add(R.drawable.img_2_v);
                    break;
                }
                case '3': {
                    userImageIds.add(R.drawable.img_3_v);
                    break;
                }
                case '4': {
                    userImageIds.add(R.drawable.img_4_v);
                    break;
                }
                case '5': {
                    userImageIds.add(R.drawable.img_5_v);
                    break;
                }
                case '6': {
                    userImageIds.add(R.drawable.img_6_v);
                    break;
                }
                case '7': {
                    userImageIds.add(R.drawable.img_7_v);
                    break;
                }
                case '8': {
                    userImageIds.add(R.drawable.img_8_v);
                    break;
                }
                case '9': {
                    userImageIds.add(R.drawable.img_9_v);
                    break;
                }
                case '_': {
                    userImageIds.add(R.drawable.img_spazio_v);
                    break;
                }
                case '#': {
                    userImageIds.add(R.drawable.img_apostrofo_v);
                    break;
                }
                case '(': {
                    userImageIds.add(R.drawable.img_paperta_v);
                    break;
                }
                case ')': {
                    userImageIds.add(R.drawable.img_pchiusa_v);
                    break;
                }
                case ',': {
                    userImageIds.add(R.drawable.img_virgola_v);
                    break;
                }
            }

        }
        // Setting the adapter again makes the grid drop its current views and read the refilled
        // list.
        userGrid.setAdapter(userAdapter);
    }

    /**
     * Ticks every timerSeconds, in milliseconds. For example, 45 seconds gives a 45000 ms interval.
     */
    public void createScoreTimer () {
        // Creating the timer does not start it; initViews and resumeGame call start.
        scoreTimer = new ScoreTimer(this, timerLengthMillis, (timerSeconds * 1000));
    }

    /**
     * Ticks every second, with the same timerLengthMillis as the score timer.
     */
    public void createClockTimer () {
        // Like the score timer, it is only started by initViews or resumeGame.
        clockTimer = new ClockTimer(this, timerLengthMillis, 1000);
    }

    /**
     * Turns shift on and paints the up key red; pressing it again while shift is on leaves it on,
     * and only the next key press turns it off. After the round is finished it shows foundMessage
     * and keeps shift off instead.
     */
    public void toggleShift () {
        if (finished) {
            Toast t = Toast.makeText(this, foundMessage, Toast.LENGTH_LONG);
            t.show();
            shiftActive = false;
            resetUpButton();
        }
        else {
            shiftActive = true;
            highlightUpButton();
        }
    }

    // '#' is how an apostrophe is stored in the texts
    public String charToDisplay(char c) {
        // Any other character, '_' included, is returned unchanged: 'a' gives "a", while '#' gives
        // "'".
        if (c=='#') {
            return "'";
        }
        else {
            return String.valueOf(c);
        }
    }

    /**
     * Adds one leading zero below 10: 7 gives "07", 12 gives "12" and 100 gives "100".
     */
    public String padTwoDigits (long n) {
        return (n < 10 ? "0" : "") + n;
    }

    // Picks the characters in random order, marking each used position with '*'
    public String shuffle(String s) {
        // Returns a permutation of s with the same length; an empty s skips the loop and yields an
        // empty string.
        int dim = s.length();
        char [] c = new char[dim];
        char [] t = new char[dim];
        Random r = new Random();
        char [] tmp = s.toCharArray();
        int i = 0;
        while (i < dim) {
            // Draws positions at random until one not yet taken turns up, so later picks may retry
            // many times; the i-th kept draw fills t[i]. For "abc", draws 1, 1 (taken, retried),
            // 0, 2 give "bac".
            int j = r.nextInt(dim);
            if (tmp[j] != '*') {
                t[i] = tmp[j];
                i++;
                // The mark goes into the local copy tmp, so the string passed in keeps its
                // characters.
                tmp[j] = '*';
            }
        }
        return String.valueOf(t);
    }

    /**
     * Keeps the zero-padded parts in hoursText, minutesText and secondsText and writes them as
     * "Time: hh:mm:ss"; hours 1, minutes 5 and seconds 30 give "Time: 01:05:30".
     */
    public void updateElapsedTime (long hours, long minutes, long seconds) {
        // Same padding rule as padTwoDigits, stored in fields as well as shown.
        hoursText = (hours>=10 ? "" : "0") + hours;
        minutesText = (minutes>=10 ? "" : "0") + minutes;
        secondsText = (seconds>=10 ? "" : "0") + seconds;
        timeView.setText("Time: " + padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds));
    }

    /**
     * Handles one key, where s is the plain form and S the shifted form; a pending shift is used
     * up here and switches to S. The key is logged by updateLastTypedLabel before the comparison,
     * so wrong keys also show in that label. A match runs appendTypedText, then hideMatchedTile,
     * then advances matchIndex; a miss leaves matchIndex alone, so the same character is expected
     * again.
     */
    public void onKeyTyped (String s, String S) {
        if (finished) {
            Toast t = Toast.makeText(this, foundMessage, Toast.LENGTH_LONG);
            t.show();
            shiftActive = false;
            resetUpButton();
        }
        else {
            if (shiftActive) {
                shiftActive = false;
                resetUpButton();
                s = S;
            }
            updateLastTypedLabel(s);
            // Only the next character of sourceText counts; a character that appears later in the
            // text is still a miss. With sourceText "ab", a first key 'b' is an error and 'a' is
            // still expected.
            if (s.charAt(0) == sourceText.charAt(matchIndex)) {
                appendTypedText(s);
                hideMatchedTile(s);
                if (MainActivity.showSmallCharacters) {
                    // In text mode the shuffled text is shown again, so the position just used now
                    // appears as '*'.
                    showSourceText();
                }
                // Advanced after hideMatchedTile and before checkCompletion, which compares the
                // new value with the text length.
                matchIndex++;
                checkCompletion();
            } else {
                errorCount++;
                // errorPenalty is added as it is, so its sign decides whether a wrong key raises
                // or lowers score.
                score += errorPenalty;
                updateErrorLabel();
                updateScoreLabel();
            }
        }
    }

    /**
     * Marks the first unused copy of the typed character in shuffledText as '*' and, in tile mode,
     * fades out its tile. Because shuffledText is a permutation of sourceText and each match marks
     * one copy, an unused copy is left whenever this runs after a match. With sourceText "aba"
     * shuffled to "baa": 'a' marks index 1 ("b*a"), 'b' index 0 ("**a"), 'a' index 2 ("***").
     */
    public void hideMatchedTile(String s) {
        char c = s.charAt(0);
        for (int i = 0; i < shuffledText.length(); i++) {
            if (shuffledText.charAt(i) == c) {
                if (!MainActivity.showSmallCharacters) {
                    // Tile i stands for character i of shuffledText only while every character
                    // of the text has a case in buildAnagramImages. A character without a case
                    // adds no image and shifts the later tiles. The grid holds children only for
                    // the tiles on screen, from its first visible position on; a tile off screen
                    // has none, and the adapter hides it once it is shown.
                    View theView = anagramGrid.getChildAt(i - anagramGrid.getFirstVisiblePosition());
                    // The fade runs only on a child that is still shown; INVISIBLE then keeps the
                    // tile's cell, so the other tiles do not move.
                    if (theView != null && theView.getVisibility() != View.INVISIBLE) {
                        theView.startAnimation(animation);
                        theView.setVisibility(View.INVISIBLE);
                    }
                }
                // Mark the tile as used so it is not matched again
                char [] tmpArray = shuffledText.toCharArray();
                tmpArray[i] = '*';
                shuffledText = String.valueOf(tmpArray);
                // Stopping at the first hit means one key uses up exactly one tile, even when the
                // character repeats.
                break;
            }
        }
    }

    /**
     * Adds the matched key to typedText and redraws the player's text: tile mode rebuilds the
     * whole user grid, while text mode shows typedText in testoUtente with '#' as an apostrophe
     * and '_' unchanged, so "l#a" reads "l'a".
     */
    public void appendTypedText(String s) {
        typedText += s;
        if (!MainActivity.showSmallCharacters) {
            buildUserImages();
        }
        else {
            userTextView = (TextView) findViewById(R.id.testoUtente);
            userTextView.setText(typedText.replace("#", "'"));
            userTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the key and shows up to the last five keys, oldest first, each through charToDisplay
     * and separated by spaces. After keys a, b, c, d, e, f, typedCount is 6 and the label reads
     * "Last five characters typed: b c d e f". The parameter s is reused to build the label text.
     */
    public void updateLastTypedLabel(String s) {
        typedCharacters.add(s.charAt(0));
        typedCount++;
        s = "";
        if (typedCount == 1) {
            s += "Last character typed: " + charToDisplay(typedCharacters.get(typedCount-1));
        }
        else if (typedCount == 2) {
            s += "Last two characters typed: " + charToDisplay(typedCharacters.get(typedCount-2)) + " " + charToDisplay(typedCharacters.get(typedCount-1));
        }
        else if (typedCount == 3) {
            s += "Last three characters typed: " + charToDisplay(typedCharacters.get(typedCount-3)) + " " + charToDisplay(typedCharacters.get(typedCount-2)) + " " + charToDisplay(typedCharacters.get(typedCount-1));
        }
        else if (typedCount == 4) {
            s += "Last four characters typed: " + charToDisplay(typedCharacters.get(typedCount-4)) + " " + charToDisplay(typedCharacters.get(typedCount-3)) + " " + charToDisplay(typedCharacters.get(typedCount-2)) + " " + charToDisplay(typedCharacters.get(typedCount-1));
        }
        else if (typedCount >= 5) {
            s += "Last five characters typed: " + charToDisplay(typedCharacters.get(typedCount-5)) + " " + charToDisplay(typedCharacters.get(typedCount-4)) + " " + charToDisplay(typedCharacters.get(typedCount-3)) + " " + charToDisplay(typedCharacters.get(typedCount-2)) + " " + charToDisplay(typedCharacters.get(typedCount-1));
        }
        lastTypedView = (TextView) findViewById(R.id.ultimoPremuto);
        lastTypedView.setText(s);
    }

    /**
     * Posts ScoreTask after timerSeconds. For example, 30 seconds is posted with a
     * 30000 ms delay.
     */
    public void scheduleScoreTask () {
        // new Handler() binds to the Looper of the calling thread, so this has to run on a thread
        // that has one, such as the main thread; each call posts a separate ScoreTask.
        new Handler().postDelayed(new ScoreTask(this), timerSeconds * 1000);
    }

    /**
     * Posts ClockTask after one second.
     */
    public void scheduleClockTask () {
        // Each call posts one more ClockTask through a Handler on the calling thread's Looper.
        new Handler().postDelayed(new ClockTask(this), 1000);
    }

    /**
     * Paints the up key red while shift is pending; resetUpButton sets it back to black with the
     * same italic label.
     */
    public void highlightUpButton () {
        upButton = (Button) findViewById(R.id.bottoneUp);
        upButton.setTextColor(Color.RED);
        upButton.setText(Html.fromHtml("<i>up</i>"));
    }

    /**
     * Zero-padded minutes part from updateElapsedTime, for example "09" for 9.
     */
    String minutesText;
    int accentColor = R.color.rosso;
    /**
     * The toast shown by toggleShift and onKeyTyped.
     */
    final String foundMessage = "Testo digitato trovato\nPremere su 'Indietro' per digitare un nuovo testo";

    /**
     * Maps each key to its plain and shifted strings and hands them to onKeyTyped; the up key goes
     * to toggleShift instead. Digits and symbols send the same string twice, so shift changes
     * nothing for them beyond being used up. A view id with no case does nothing.
     */
    @Override
    public void onClick (View v) {
        String s = null, S = null;
        switch (v.getId()) {
            case R.id.bottoneAccento:
                // The accent key types an apostrophe, sent as '#' like the stored texts.
                s = "#";
                S = "#";
                onKeyTyped(s, S);
                break;
            case R.id.bottone1:
                s = "1";
                S = "1";
                onKeyTyped(s, S);
                break;
            case R.id.bottone2:
                s = "2";
                S = "2";
                onKeyTyped(s, S);
                break;
            case R.id.bottone3:
                s = "3";
                S = "3";
                onKeyTyped(s, S);
                break;
            case R.id.bottone4:
                s = "4";
                S = "4";
                onKeyTyped(s, S);
                break;
            case R.id.bottone5:
                s = "5";
                S = "5";
                onKeyTyped(s, S);
                break;
            case R.id.bottone6:
                s = "6";
                S = "6";
                onKeyTyped(s, S);
                break;
            case R.id.bottone7:
                s = "7";
                S = "7";
                onKeyTyped(s, S);
                break;
            case R.id.bottone8:
                s = "8";
                S = "8";
                onKeyTyped(s, S);
                break;
            case R.id.bottone9:
                s = "9";
                S = "9";
                onKeyTyped(s, S);
                break;
            case R.id.bottone0:
                s = "0";
                S = "0";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneQ:
                s = "q";
                S = "Q";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneW:
                s = "w";
                S = "W";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneE:
                s = "e";
                S = "E";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneR:
                s = "r";
                S = "R";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneT:
                s = "t";
                S = "T";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneY:
                s = "y";
                S = "Y";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneU:
                s = "u";
                S = "U";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneI:
                s = "i";
                S = "I";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneO:
                s = "o";
                S = "O";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneP:
                s = "p";
                S = "P";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneVirgola:
                s = ",";
                S = ",";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneSpazio:
                // Space is sent as '_', the form the texts and the image tables use.
                s = "_";
                S = "_";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneA:
                s = "a";
                S = "A";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneS:
                s = "s";
                S = "S";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneD:
                s = "d";
                S = "D";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneF:
                s = "f";
                S = "F";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneG:
                s = "g";
                S = "G";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneH:
                s = "h";
                S = "H";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneUp:
                // The up key only arms shift; it never reaches onKeyTyped, so it is neither logged
                // nor scored.
                toggleShift();
                break;
            case R.id.bottoneJ:
                s = "j";
                S = "J";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneK:
                s = "k";
                S = "K";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneL:
                s = "l";
                S = "L";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneZ:
                s = "z";
                S = "Z";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneX:
                s = "x";
                S = "X";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneC:
                s = "c";
                S = "C";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneV:
                s = "v";
                S = "V";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneB:
                s = "b";
                S = "B";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneN:
                s = "n";
                S = "N";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneM:
                s = "m";
                S = "M";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneParentesiChiusa:
                s = ")";
                S = ")";
                onKeyTyped(s, S);
                break;
            case R.id.bottoneParentesiAperta:
                s = "(";
                S = "(";
                onKeyTyped(s, S);
                break;
        }
    }

    /**
     * Banner view from the layout; loaded in onCreate and given the pause, resume and destroy
     * callbacks of the activity.
     */
    AdView mAdView;

    /**
     * setContentView has to come before each findViewById, here and in initViews; finished is
     * reset before initViews so a new round starts unfinished.
     */
    @Override
    protected void onCreate (Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_seconda);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        finished = false;
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
        initViews();
    }

    /** Chiamato quando l'activity viene distrutta */
    @Override
    public void onDestroy() {
        // Distrugge la view dell'annuncio.
        if (mAdView != null) {
            mAdView.destroy();
        }
        Log.d("***", "onDestroy");
        super.onDestroy();
    }

    /** Chiamato quando l'applicazione va in pausa */
    @Override
    public void onPause() {
        // Mette in pausa la view dell'annuncio
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // Runs after super.onPause; it cancels the timers and snapshots the clock, so leaving the
        // screen stops the round's timing.
        pauseGame();
    }

    /**
     * Puts the up key back to black once shift is used up or the round is finished.
     */
    public void resetUpButton () {
        upButton = (Button) findViewById(R.id.bottoneUp);
        upButton.setTextColor(Color.BLACK);
        upButton.setText(Html.fromHtml("<i>up</i>"));
    }

    /**
     * Restarts the timers of a round paused by onPause, then attaches this activity as listener to
     * each key that onClick handles. The listeners are set again on each resume, which simply
     * replaces the same listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Riprende la view dell'annuncio.
        if (mAdView != null) {
            mAdView.resume();
        }
        // paused is false on the first resume and after a finished round, so timers started by
        // initViews or cancelled by checkCompletion are not started again here.
        if (paused) {
            resumeGame();
        }
        upButton = (Button) findViewById(R.id.bottoneUp);
        upButton.setOnClickListener(this);
        spaceButton = (Button) findViewById(R.id.bottoneSpazio);
        spaceButton.setOnClickListener(this);
        commaButton = (Button) findViewById(R.id.bottoneVirgola);
        commaButton.setOnClickListener(this);
        accentButton = (Button) findViewById(R.id.bottoneAccento);
        accentButton.setOnClickListener(this);
        openParenButton = (Button) findViewById(R.id.bottoneParentesiAperta);
        openParenButton.setOnClickListener(this);
        closeParenButton = (Button) findViewById(R.id.bottoneParentesiChiusa);
        closeParenButton.setOnClickListener(this);
        digit1Button = (Button) findViewById(R.id.bottone1);
        digit1Button.setOnClickListener(this);
        digit2Button = (Button) findViewById(R.id.bottone2);
        digit2Button.setOnClickListener(this);
        digit3Button = (Button) findViewById(R.id.bottone3);
        digit3Button.setOnClickListener(this);
        digit4Button = (Button) findViewById(R.id.bottone4);
        digit4Button.setOnClickListener(this);
        digit5Button = (Button) findViewById(R.id.bottone5);
        digit5Button.setOnClickListener(this);
        digit6Button = (Button) findViewById(R.id.bottone6);
        digit6Button.setOnClickListener(this);
        digit7Button = (Button) findViewById(R.id.bottone7);
        digit7Button.setOnClickListener(this);
        digit8Button = (Button) findViewById(R.id.bottone8);
        digit8Button.setOnClickListener(this);
        digit9Button = (Button) findViewById(R.id.bottone9);
        digit9Button.setOnClickListener(this);
        digit0Button = (Button) findViewById(R.id.bottone0);
        digit0Button.setOnClickListener(this);
        letterQButton = (Button) findViewById(R.id.bottoneQ);
        letterQButton.setOnClickListener(this);
        letterWButton = (Button) findViewById(R.id.bottoneW);
        letterWButton.setOnClickListener(this);
        letterEButton = (Button) findViewById(R.id.bottoneE);
        letterEButton.setOnClickListener(this);
        letterRButton = (Button) findViewById(R.id.bottoneR);
        letterRButton.setOnClickListener(this);
        letterTButton = (Button) findViewById(R.id.bottoneT);
        letterTButton.setOnClickListener(this);
        letterYButton = (Button) findViewById(R.id.bottoneY);
        letterYButton.setOnClickListener(this);
        letterUButton = (Button) findViewById(R.id.bottoneU);
        letterUButton.setOnClickListener(this);
        letterIButton = (Button) findViewById(R.id.bottoneI);
        letterIButton.setOnClickListener(this);
        letterOButton = (Button) findViewById(R.id.bottoneO);
        letterOButton.setOnClickListener(this);
        letterPButton = (Button) findViewById(R.id.bottoneP);
        letterPButton.setOnClickListener(this);
        letterAButton = (Button) findViewById(R.id.bottoneA);
        letterAButton.setOnClickListener(this);
        letterSButton = (Button) findViewById(R.id.bottoneS);
        letterSButton.setOnClickListener(this);
        letterDButton = (Button) findViewById(R.id.bottoneD);
        letterDButton.setOnClickListener(this);
        letterFButton = (Button) findViewById(R.id.bottoneF);
        letterFButton.setOnClickListener(this);
        letterGButton = (Button) findViewById(R.id.bottoneG);
        letterGButton.setOnClickListener(this);
        letterHButton = (Button) findViewById(R.id.bottoneH);
        letterHButton.setOnClickListener(this);
        letterJButton = (Button) findViewById(R.id.bottoneJ);
        letterJButton.setOnClickListener(this);
        letterKButton = (Button) findViewById(R.id.bottoneK);
        letterKButton.setOnClickListener(this);
        letterLButton = (Button) findViewById(R.id.bottoneL);
        letterLButton.setOnClickListener(this);
        letterZButton = (Button) findViewById(R.id.bottoneZ);
        letterZButton.setOnClickListener(this);
        letterXButton = (Button) findViewById(R.id.bottoneX);
        letterXButton.setOnClickListener(this);
        letterCButton = (Button) findViewById(R.id.bottoneC);
        letterCButton.setOnClickListener(this);
        letterVButton = (Button) findViewById(R.id.bottoneV);
        letterVButton.setOnClickListener(this);
        letterBButton = (Button) findViewById(R.id.bottoneB);
        letterBButton.setOnClickListener(this);
        letterNButton = (Button) findViewById(R.id.bottoneN);
        letterNButton.setOnClickListener(this);
        letterMButton = (Button) findViewById(R.id.bottoneM);
        letterMButton.setOnClickListener(this);
    }

    /**
     * Adds one second and carries into minutes and hours. From 0:59:59 the seconds reach 60,
     * giving 0:60:00 and then 1:00:00 after both carries; hours have no upper bound.
     */
    public void advanceClock() {
        elapsedSeconds++;
        if (elapsedSeconds >= 60) {
            elapsedMinutes++;
            elapsedSeconds = 0;
        }
        if (elapsedMinutes >= 60) {
            elapsedHours++;
            elapsedMinutes = 0;
            elapsedSeconds = 0;
        }
    }

    /**
     * Cancels whichever timers exist and copies the clock into the paused fields; onPause calls
     * it.
     */
    public void pauseGame () {
        // The timers exist only when a score interval was given
        if (clockTimer != null) {
            clockTimer.cancel();
        }
        if (scoreTimer != null) {
            scoreTimer.cancel();
        }
        // Snapshot that resumeGame copies back into the clock.
        pausedHours = elapsedHours;
        pausedMinutes = elapsedMinutes;
        pausedSeconds = elapsedSeconds;
        // A finished game is not resumed, so its stopped timers are not started again.
        paused = !finished;
    }

    /**
     * Ends the round once matchIndex reaches the length of shuffledText, which equals that of
     * sourceText because marking with '*' keeps the length. The timers are cancelled only when
     * timerSeconds is positive, the case in which initViews created them. For a three-character
     * text, the third match makes matchIndex 3 and ends the round.
     */
    public void checkCompletion () {
        if (matchIndex >= shuffledText.length()) {
            finished = true;
            if (timerSeconds > 0) {
                clockTimer.cancel();
                scoreTimer.cancel();
            }
            hideProgressViews();
            // The back button, wired to backClickListener, becomes visible only at this point.
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Missing int extras read as 0. That means no timers and no score change for wrong keys.
     * Without any extras, sourceText stays empty and timerSeconds stays 0.
     */
    public void loadIntentExtras () {
        // Starts from an empty text, so shuffle and the labels have a value when the intent
        // carries no extras.
        sourceText = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceText = extras.getString("testo");
            intervalSeconds = extras.getInt("aumentaOgniNsecondi");
            // The score interval is the same number of seconds as the "aumentaOgniNsecondi" extra.
            // For example, 30 gives the score timer a 30000 ms interval.
            timerSeconds = intervalSeconds;
            errorPenalty = extras.getInt("aumentaPerOgniErroreNpunti");
        }
        // Shuffled before updateLengthLabel and showAnagram run; the length label reads
        // sourceText, while the grid or text view shows shuffledText.
        shuffledText = shuffle(sourceText);
        updateLengthLabel();
        // Tile mode fills the anagram grid; text mode shows shuffledText in the testo view
        // instead.
        if (!MainActivity.showSmallCharacters) {
            showAnagram();
        }
        else {
            showSourceText();
        }
    }

    /**
     * Copies the clock back from the snapshot and starts the timers that exist;
     * CountDownTimer.start counts from the full timerLengthMillis, not from where cancel stopped.
     * onResume calls it only while paused is set.
     */
    public void resumeGame () {
        elapsedHours = pausedHours;
        elapsedMinutes = pausedMinutes;
        elapsedSeconds = pausedSeconds;
        if (clockTimer != null) {
            clockTimer.start();
        }
        if (scoreTimer != null) {
            scoreTimer.start();
        }
        paused = false;
    }

    /**
     * Shows sourceText's length, with '#' counted as one character, so "l#a" gives "Long text: 3
     * characters".
     */
    public void updateLengthLabel() {
        int length = sourceText.length();
        lengthView = (TextView) findViewById(R.id.lung);
        lengthView.setText("Long text: " + length + " characters");
    }

    /**
     * Writes errorCount into testoErrori; the shared textView field points there until
     * showSourceText reassigns it.
     */
    public void updateErrorLabel() {
        String str = "Errors: " + errorCount;
        textView = (TextView) findViewById(R.id.testoErrori);
        textView.setText(str);
    }

    /**
     * Renders the score in bold through Html.fromHtml; a score of 15 shows "Score: 15" in bold.
     */
    public void updateScoreLabel() {
        String str = "<b>Score: " + score + "</b>";
        scoreView.setText(Html.fromHtml(str));
    }

    /**
     * Shows shuffledText, not sourceText, with '#' as an apostrophe and used positions left as
     * '*', so "b*#" shows as "b*'".
     */
    public void showSourceText() {
        String txt = shuffledText.replace("#", "'");
        textView = (TextView) findViewById(R.id.testo);
        textView.setText(txt);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each character of shuffledText to an '_a' drawable, with uppercase in the '1_a' set and
     * lowercase in '2_a', as buildUserImages does for typedText. It runs from showAnagram before
     * any match, so no position is '*' yet when the list is built. The adapter is set once the
     * list is filled.
     */
    public void buildAnagramImages() {
        // Cleared so that a repeated call does not append a second set of tiles.
        anagramImageIds.clear();
        for (int i = 0; i < shuffledText.length(); i++) {
            char c = shuffledText.charAt(i);
            switch (c) {
                case 'A': {
                    anagramImageIds.add(R.drawable.img_a1_a);
                    break;
                }
                case 'B': {
                    anagramImageIds.add(R.drawable.img_b1_a);
                    break;
                }
                case 'C': {
                    anagramImageIds.add(R.drawable.img_c1_a);
                    break;
                }
                case 'D': {
                    anagramImageIds.add(R.drawable.img_d1_a);
                    break;
                }
                case 'E': {
                    anagramImageIds.add(R.drawable.img_e1_a);
                    break;
                }
                case 'F': {
                    anagramImageIds.add(R.drawable.img_f1_a);
                    break;
                }
                case 'G': {
                    anagramImageIds.add(R.drawable.img_g1_a);
                    break;
                }
                case 'H': {
                    anagramImageIds.add(R.drawable.img_h1_a);
                    break;
                }
                case 'I': {
                    anagramImageIds.add(R.drawable.img_i1_a);
                    break;
                }
                case 'J': {
                    anagramImageIds.add(R.drawable.img_j1_a);
                    break;
                }
                case 'K': {
                    anagramImageIds.add(R.drawable.img_k1_a);
                    break;
                }
                case 'L': {
                    anagramImageIds.add(R.drawable.img_l1_a);
                    break;
                }
                case 'M': {
                    anagramImageIds.add(R.drawable.img_m1_a);
                    break;
                }
                case 'N': {
                    anagramImageIds.add(R.drawable.img_n1_a);
                    break;
                }
                case 'O': {
                    anagramImageIds.add(R.drawable.img_o1_a);
                    break;
                }
                case 'P': {
                    anagramImageIds.add(R.drawable.img_p1_a);
                    break;
                }
                case 'Q': {
                    anagramImageIds.add(R.drawable.img_q1_a);
                    break;
                }
                case 'R': {
                    anagramImageIds.add(R.drawable.img_r1_a);
                    break;
                }
                case 'S': {
                    anagramImageIds.add(R.drawable.img_s1_a);
                    break;
                }
                case 'T': {
                    anagramImageIds.add(R.drawable.img_t1_a);
                    break;
                }
                case 'U': {
                    anagramImageIds.add(R.drawable.img_u1_a);
                    break;
                }
                case 'V': {
                    anagramImageIds.add(R.drawable.img_v1_a);
                    break;
                }
                case 'W': {
                    anagramImageIds.add(R.drawable.img_w1_a);
                    break;
                }
                case 'X': {
                    anagramImageIds.add(R.drawable.img_x1_a);
                    break;
                }
                case 'Y': {
                    anagramImageIds.add(R.drawable.img_y1_a);
                    break;
                }
                case 'Z': {
                    anagramImageIds.add(R.drawable.img_z1_a);
                    break;
                }
                case 'a': {
                    anagramImageIds.add(R.drawable.img_a2_a);
                    break;
                }
                case 'b': {
                    anagramImageIds.add(R.drawable.img_b2_a);
                    break;
                }
                case 'c': {
                    anagramImageIds.add(R.drawable.img_c2_a);
                    break;
                }
                case 'd': {
                    anagramImageIds.add(R.drawable.img_d2_a);
                    break;
                }
                case 'e': {
                    anagramImageIds.add(R.drawable.img_e2_a);
                    break;
                }
                case 'f': {
                    anagramImageIds.add(R.drawable.img_f2_a);
                    break;
                }
                case 'g': {
                    anagramImageIds.add(R.drawable.img_g2_a);
                    break;
                }
                case 'h': {
                    anagramImageIds.add(R.drawable.img_h2_a);
                    break;
                }
                case 'i': {
                    anagramImageIds.add(R.drawable.img_i2_a);
                    break;
                }
                case 'j': {
                    anagramImageIds.add(R.drawable.img_j2_a);
                    break;
                }
                case 'k': {
                    anagramImageIds.add(R.drawable.img_k2_a);
                    break;
                }
                case 'l': {
                    anagramImageIds.add(R.drawable.img_l2_a);
                    break;
                }
                case 'm': {
                    anagramImageIds.add(R.drawable.img_m2_a);
                    break;
                }
                case 'n': {
                    anagramImageIds.add(R.drawable.img_n2_a);
                    break;
                }
                case 'o': {
                    anagramImageIds.add(R.drawable.img_o2_a);
                    break;
                }
                case 'p': {
                    anagramImageIds.add(R.drawable.img_p2_a);
                    break;
                }
                case 'q': {
                    anagramImageIds.add(R.drawable.img_q2_a);
                    break;
                }
                case 'r': {
                    anagramImageIds.add(R.drawable.img_r2_a);
                    break;
                }
                case 's': {
                    anagramImageIds.add(R.drawable.img_s2_a);
                    break;
                }
                case 't': {
                    anagramImageIds.add(R.drawable.img_t2_a);
                    break;
                }
                case 'u': {
                    anagramImageIds.add(R.drawable.img_u2_a);
                    break;
                }
                case 'v': {
                    anagramImageIds.add(R.drawable.img_v2_a);
                    break;
                }
                case 'w': {
                    anagramImageIds.add(R.drawable.img_w2_a);
                    break;
                }
                case 'x': {
                    anagramImageIds.add(R.drawable.img_x2_a);
                    break;
                }
                case 'y': {
                    anagramImageIds.add(R.drawable.img_y2_a);
                    break;
                }
                case 'z': {
                    anagramImageIds.add(R.drawable.img_z2_a);
                    break;
                }
                case '0': {
                    anagramImageIds.add(R.drawable.img_0_a);
                    break;
                }
                case '1': {
                    anagramImageIds.add(R.drawable.img_1_a);
                    break;
                }
                case '2': {
                    anagramImageIds.add(R.drawable.img_2_a);
                    break;
                }
                case '3': {
                    anagramImageIds.add(R.drawable.img_3_a);
                    break;
                }
                case '4': {
                    anagramImageIds.add(R.drawable.img_4_a);
                    break;
                }
                case '5': {
                    anagramImageIds.add(R.drawable.img_5_a);
                    break;
                }
                case '6': {
                    anagramImageIds.add(R.drawable.img_6_a);
                    break;
                }
                case '7': {
                    anagramImageIds.add(R.drawable.img_7_a);
                    break;
                }
                case '8': {
                    anagramImageIds.add(R.drawable.img_8_a);
                    break;
                }
                case '9': {
                    anagramImageIds.add(R.drawable.img_9_a);
                    break;
                }
                case '_': {
                    anagramImageIds.add(R.drawable.img_spazio_a);
                    break;
                }
                case '#': {
                    anagramImageIds.add(R.drawable.img_apostrofo_a);
                    break;
                }
                case '(': {
                    anagramImageIds.add(R.drawable.img_paperta_a);
                    break;
                }
                case ')': {
                    anagramImageIds.add(R.drawable.img_pchiusa_a);
                    break;
                }
                case ',': {
                    anagramImageIds.add(R.drawable.img_virgola_a);
                    break;
                }
            }

        }
        anagramGrid.setAdapter(anagramAdapter);
    }

}
