/*
 * Shows the help page of the app. onCreateView inflates xml_fragment3 and keeps the root in
 * rootView. onResume, which the framework runs after the view exists, fills the text view with
 * HTML help text and installs this page's toolbar as the activity's action bar. It then gives the
 * toolbar a title, white text and a menu icon that opens the shared drawer. Because all of this
 * runs on each resume, the page reclaims the action bar whenever it returns to the screen.
 */
package eng.wordgame.findanagram;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class InfoFragment extends Fragment {

    /**
     * Looked up again on each resume from rootView and not kept across view recreation.
     */
    TextView infoText  ;
    String infoHtml;
    /**
     * Set in onCreateView and read in onResume, which relies on onCreateView having run first.
     */
    View rootView;
    Toolbar toolbar;

    @Override
    public void onResume() {
        super.onResume();

        // rootView is non-null here because the framework creates the fragment's view before
        // resuming it.
        infoText = (TextView) rootView.findViewById(R.id.info_sul_programma);

        infoHtml = "This is a game free of charge containing only advertisement.<BR>" +
                "If you switch on advertisement while you are playing, time and score are stopped until you exit from ads. So: " +
                "if you switch on advertisement while playing, when you go back to the game, you can continue from the point you left.<BR><BR>" +

                "The '<I>DEL</I>' button on the virtual keyboard cancels the last character typed; ‘<I>UP</I>’ is used to write a capital letter.<BR>" +
                "Obviously the '<I>ANAGRAM</I>' button serves to far away the typed text.<BR><BR>" +

                "The maximum typed text length depends on the graphic resolution of the smartphone screen, anyhow, even in case of very low "+
                "resolution phones (e.g. 480x800) not less than 63 characters are ensured.<BR><BR>"+
                "For larger width, you can check the box ‘<I>Show small (not colored) characters</I>’ in the ‘<I>Setting</I>’ page, so you can write texts "+
                "up to 150 characters even with a low resolution mobile-phone.<BR><BR>"+
                "After having typed the text to guess and pressed the '<I>ANAGRAM</I>' button, the typed text guessing page appears. "+
                "After having guessed the text, a button appears to go back to type a new text to guess. "+
                "If you want to go back to type without having guessed the previous text, you can press the smartphone ‘<I>BACK</I>’ button. "+
                "This is the ONLY case foreseeing to press the ‘<I>BACK</I>’ button. If you press the smartphone ‘<I>BACK</I>’ button in all the other pages, you are "+
                        "asked if you want to exit the application.<BR><BR>" +

                "My e-mail address is: <B>developer@mail.example</B> if you want to report errors, please send me an e-mail, describing the problem, " +
                "the mobile phone you used, the screen resolution and the Android version you are using.<BR>"+
                "Everything is running properly on my smartphone, as well as with the various emulators on which I tested the application, " +
                "but emulators are not always reliable, sometimes the mobile-phone emulator was running properly, "+
                "whilst the real mobile-phone showed the letters too close. If something like this occurred, please write me an e-mail.<BR><BR>";


        infoText.setText(Html.fromHtml(infoHtml));

        // The toolbar is made the support action bar before its title is set; setSupportActionBar
        // applies the activity's own title to the toolbar, so setting the title first would have
        // it replaced.
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        toolbar.setTitle("Information on the application");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_18dp);
        // The listener opens the drawer through MainActivity.drawerLayout. MainActivity.onResume
        // calls setupDrawer before it places any page, so the field is set by the time this icon
        // can be tapped.
        toolbar.setNavigationOnClickListener(new InfoDrawerOpenListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; adding it here as well would attach it twice.
        View v = inflater.inflate(R.layout.xml_fragment3, container, false);
        rootView = v;

        return v;
    }

}
