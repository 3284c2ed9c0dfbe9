/*
 * Shows the settings screen: a toolbar, a two-row list of score settings, a small-characters
 * checkbox and a data-protection info button. onCreateView inflates and keeps the root view, and
 * onResume and setupToolbar look up every widget through it. Each resume rebuilds the list from
 * MainActivity's static values, so changes made elsewhere appear when the fragment returns.
 * formatDate turns stored yyyy-MM-dd text into an English date.
 */
package eng.wordgame.findanagram;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import java.util.ArrayList;

public class SettingsFragment extends android.support.v4.app.Fragment
{
    View rootView;
    RecyclerView.Adapter recyclerAdapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    CheckBox checkBox;

    /**
     * Every lookup here reads rootView, which only onCreateView assigns, so onCreateView must already have
     * run.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        this.setupToolbar();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when items change; this
        // holds only while its size doesn't depend on its content.
        recyclerView.setHasFixedSize(true);                 // improves the performance
        layoutManager = new LinearLayoutManager(getContext());       // required by the RecyclerView
        recyclerView.setLayoutManager(layoutManager);       // required by the RecyclerView
        recyclerAdapter = new ScoreAdapter(getScoreItems());// RecyclerView.Adapter
        recyclerView.setAdapter(recyclerAdapter);           // the RecyclerViewer needs its adapter

        checkBox = (CheckBox)rootView.findViewById(R.id.checkBox);

        // The box is set before its listener is attached, so this initial setChecked never reaches
        // ShowSmallCheckListener.
        if(MainActivity.showSmallCharacters)
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        checkBox.setOnCheckedChangeListener(new ShowSmallCheckListener(this));
        Button dataGDPRbutton = (Button)rootView.findViewById(R.id.dataGDPR);
        dataGDPRbutton.setOnClickListener(new GdprInfoClickListener(this));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.xml_fragment4, container, false);
        return rootView;
    }


    /**
     * Row order matters: ScoreAdapter passes each row's index as the listeners' kind, so the
     * seconds row must be first (kind 0) and the error row second (kind 1).
     */
    ArrayList<TextRecord> getScoreItems()
    {
        ArrayList<TextRecord> items = new ArrayList<TextRecord>();
        items.clear();
        items.add(new TextRecord("1-point score increase every",
                                 MainActivity.increaseEverySeconds,
                                 "seconds"));
        items.add(new TextRecord("Each error increases your score of",
                                 MainActivity.increasePerError,
                                 "points"));

        return items;
    }


    /**
     * Reads fixed positions, so s must be at least ten characters in yyyy-MM-dd form or substring
     * throws; for example "YYYY-03-05" gives "March 5, YYYY".
     */
    public String formatDate(String s)
    {
        /* da yyyy-mm-dd a "Month d, yyyy" */
        String mese;
        String giorno;
        String anno;

        String retval="";

        mese = s.substring(5, 7);
        giorno = s.substring(8, 10);
        anno = s.substring(0, 4);

        // Only a leading zero is dropped: "05" becomes "5" while "10" stays.
        if(giorno.startsWith("0"))
            giorno = giorno.substring(1,2);

        // A month such as "13" matches no branch, so the name stays empty and the result begins
        // with a space.
        if(mese.equalsIgnoreCase("01"))  retval = retval.concat("January");
        if(mese.equalsIgnoreCase("02"))  retval = retval.concat("February");
        if(mese.equalsIgnoreCase("03"))  retval = retval.concat("March");
        if(mese.equalsIgnoreCase("04"))  retval = retval.concat("April");
        if(mese.equalsIgnoreCase("05"))  retval = retval.concat("May");
        if(mese.equalsIgnoreCase("06"))  retval = retval.concat("June");
        if(mese.equalsIgnoreCase("07"))  retval = retval.concat("July");
        if(mese.equalsIgnoreCase("08"))  retval = retval.concat("August");
        if(mese.equalsIgnoreCase("09"))  retval = retval.concat("September");
        if(mese.equalsIgnoreCase("10"))  retval = retval.concat("October");
        if(mese.equalsIgnoreCase("11"))  retval = retval.concat("November");
        if(mese.equalsIgnoreCase("12"))  retval = retval.concat("December");

        retval = retval.concat(" ");
        retval = retval.concat(giorno).concat(", ").concat(anno);

        return retval;
    }


    /**
     * Assigned by setupToolbar, which onResume calls on each resume.
     */
    Toolbar toolbar;
    public void setupToolbar()
    {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The cast throws ClassCastException unless getActivity() returns an AppCompatActivity.
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        toolbar.setTitle("Setting");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_18dp);
        // A tap on the navigation icon goes to SettingsDrawerOpenListener, which is handed this
        // fragment.
        toolbar.setNavigationOnClickListener(new SettingsDrawerOpenListener(this));
    }




}
