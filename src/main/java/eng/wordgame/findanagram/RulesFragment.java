/*
 * Shows the game rules as plain text with this page's own toolbar. onCreateView inflates
 * xml_fragment2 and keeps the root in rootView. onResume, which follows, fills regole_gioco and
 * installs the toolbar as the activity's action bar. It then gives the toolbar a white title and a
 * menu icon that opens the shared drawer.
 */
package eng.wordgame.findanagram;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RulesFragment extends Fragment {

    View rootView;
    Toolbar toolbar;

    @Override
    public void onResume() {

        super.onResume();

        TextView tv = (TextView) rootView.findViewById(R.id.regole_gioco);
        // This is plain text, not HTML, so the newline characters themselves make the line breaks
        // and blank lines, and the leading ones push the rules down from the top.
        String s1 =
                "\n\n" +
                        "\n" +
                        "FindAnagram is a simple game for two people (or two groups of people)." +
                        "\nOne player types a text and the other guesses it by decoding the anagrammed text displayed." +
                        "\nObviously when the first player types the text the other player does not have to see the text being typed." +
                        "\n\nThe score is calculated according to the errors made and the time taken to guess the text." +
                        "\n\nThe text is typed both by one player and by the other. " +
                        "When a player is typing the text, the other is guessing, and vice-versa. The player guessing more texts with the lower score wins." +
                        "\n\nFindAnagram is both a 2-player and multiplayer game, where everyone can type and guess in turn.";

        tv.setText(s1);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        // The title is set after setSupportActionBar, which applies the activity's title to the
        // toolbar and would otherwise replace this one.
        toolbar.setTitle("Rules of the game");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_18dp);
        // The listener reads MainActivity.drawerLayout, which setupDrawer assigns before any page
        // is placed.
        toolbar.setNavigationOnClickListener(new RulesDrawerOpenListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to container.
        View v = inflater.inflate(R.layout.xml_fragment2, container, false);
        rootView = v;
        return v;
    }

}
