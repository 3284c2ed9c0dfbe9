package eng.wordgame.findanagram;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Drives the app's screens as a player does: the consent given, keys clicked, the looper run. */
final class Drive {

    private Drive() {
    }

    /** MainActivity started, created and resumed, with consent already given on 2026-03-07. */
    static ActivityController<MainActivity> startMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Informativa_cookie", 0).edit()
                .putBoolean("premutoOk", true).putString("dataAccettazione", "2026-03-07").commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static AnagramInputFragment typingPage(MainActivity activity) {
        return (AnagramInputFragment) activity.getSupportFragmentManager().findFragmentById(R.id.anchor_point);
    }

    /** Types the text on the typing page, presses ANAGRAM and gives the intent that it started. */
    static Intent anagramIntent(MainActivity main, String text) {
        View page = typingPage(main).rootView;
        type(page, text);
        press(page, R.id.bottoneAnagramma);
        return shadowOf(main).getNextStartedActivity();
    }

    static ActivityController<SecondaActivity> startGame(String text) {
        return Robolectric.buildActivity(SecondaActivity.class, anagramIntent(startMain().get(), text)).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void press(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Types in the keypad's own encoding: '_' is space, '#' the apostrophe; capitals use UP. */
    static void type(View root, String text) {
        for (char c : text.toCharArray()) {
            if (Character.isUpperCase(c)) {
                press(root, R.id.bottoneUp);
            }
            press(root, keyId(c));
        }
    }

    static int keyId(char c) {
        switch (c) {
            case '_': return R.id.bottoneSpazio;
            case '#': return R.id.bottoneAccento;
            case ',': return R.id.bottoneVirgola;
            case '(': return R.id.bottoneParentesiAperta;
            case ')': return R.id.bottoneParentesiChiusa;
            default:
                String name = "bottone" + Character.toUpperCase(c);
                return RuntimeEnvironment.getApplication().getResources()
                        .getIdentifier(name, "id", "eng.wordgame.findanagram");
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** DrawerLayout slides only from computeScroll, which Robolectric never draws: run its frames. */
    static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Presses the menu icon of the page's toolbar, the button that the toolbar makes for it. */
    static void pressMenuIcon(View page) {
        ViewGroup toolbar = page.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(MainActivity.drawerLayout);
    }

    /** Clicks the view that holds this text, or its nearest clickable parent. */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the drawer from the current page and picks the item with this title. */
    static View showPage(MainActivity main, String item) {
        pressMenuIcon(main.getSupportFragmentManager().findFragmentById(R.id.anchor_point).getView());
        clickText(MainActivity.navigationView, item);
        settle(MainActivity.drawerLayout);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.anchor_point).getView();
    }
}
