/*
 * Runs an on-screen keypad that builds a text string, shows it either as plain text or as one
 * image per character in a grid, keeps it in shared preferences and hands it to SecondaActivity to
 * be played. Each key goes through onClick, which maps the view id to a normal and a shifted
 * string for appendText, or calls startAnagram, onUpPressed or deleteLastChar. Each change to
 * typedText is followed by refreshDisplay, which redraws and saves, and then by updateLengthLabel.
 * Call order matters: onAttach requires a host implementing OnFragmentInteractionListener,
 * onCreateView sets maxLength before inflating, and onResume must assign gridView and preferences
 * (through restoreText) before any key is pressed. Display mode, limits and grid sizes come from
 * static fields of MainActivity, some of which configureMaxLength overwrites.
 */
package eng.wordgame.findanagram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

public class AnagramInputFragment extends android.support.v4.app.Fragment
		implements View.OnClickListener
{
	/**
	 * Upper bound on typedText length, set by configureMaxLength(); appendText refuses input once
	 * the length reaches it, and restoreText truncates to it in image mode.
	 */
	public int maxLength;

	View rootView;
	GridView gridView;
	/**
	 * Drawable ids for the grid, one per character of typedText; the list is cleared and refilled
	 * on each buildImageList() call and passed to a new adapter.
	 */
	ArrayList<Integer> imageIds = new ArrayList<Integer>();
	TextView counterView, textView;
	int columnWidth;
	int redColor = R.color.rosso;
	SharedPreferences preferences;

	/**
	 * One-shot shift: set by onUpPressed() and consumed by the next successful appendText(), which
	 * picks the shifted string and then clears the flag whether or not the character has a case.
	 */
	boolean shiftPressed = false;

	Button upButton = null, cancelButton = null, spaceButton = null, commaButton = null, accentButton = null,
		openParenButton = null, closeParenButton = null,
		digit1Button = null, digit2Button = null, digit3Button = null, digit4Button = null, digit5Button = null,
		digit6Button = null, digit7Button = null, digit8Button = null, digit9Button = null, digit0Button = null,
		qButton = null, wButton = null, eButton = null, rButton = null, tButton = null, yButton = null,
		uButton = null, iButton = null, oButton = null, pButton = null,
		aButton = null, sButton = null, dButton = null, fButton = null, gButton = null, hButton = null,
		jButton = null, kButton = null, lButton = null,
		zButton = null, xButton = null, cButton = null, vButton = null, bButton = null, nButton = null,
		mButton = null, anagramButton = null;


	@Override
	public void onDestroy()
	{                                    
		super.onDestroy();
		
	}

	@Override
	public void onDetach()
	{                                    
		super.onDetach();
		// Drops the reference to the host taken in onAttach(Context).
		listener = null;
	}

	@Override
	public void onPause()
	{                   
		super.onPause();
		
	}

	/**
	 * Builds the toolbar, grid and keypad on the view inflated in onCreateView(...), then
	 * restores the saved text. Every key shares this fragment's onClick.
	 */
	@Override
	public void onResume()
    {  
		super.onResume();

		// A 1 ms fade to full transparency with fillAfter, so the cell of a deleted character
		// vanishes at once rather than fading visibly; deleteLastChar() plays it on the last grid
		// cell just before the adapter is replaced.
		deleteAnimation = new AlphaAnimation( 1.0f, 0.0f );
		deleteAnimation.setDuration( 1 );
		deleteAnimation.setFillAfter( true );

		// gridView has to be set before restoreText() below, because in image mode
		// refreshDisplay() calls buildImageList(), which sets the grid's adapter.
		gridView = (GridView) rootView.findViewById( R.id.gridview );
		gridView.setHorizontalSpacing( 3 );
		gridView.setVerticalSpacing( 1 );
		// This picks up the 30 that configureMaxLength() writes for 480x854 and 540x960 screens;
		// other screens keep whatever MainActivity holds.
		gridView.setColumnWidth( MainActivity.columnWidth );

		//Imposto la Toolbar
		Toolbar textToolbar = (Toolbar) rootView.findViewById( R.id.toolbar );
		( (android.support.v7.app.AppCompatActivity) getActivity() ).setSupportActionBar( textToolbar );
		textToolbar.setTitle( "Type the text to guess" );
		textToolbar.setTitleTextColor( Color.WHITE );
		textToolbar.setNavigationIcon( R.drawable.ic_menu_white_18dp );
		textToolbar.setNavigationOnClickListener( new MainDrawerOpenListener( this ) );

		//Recupero il testo se esiste
        restoreText();

		updateLengthLabel();

        // Each key registers this fragment as its listener, and onClick tells them apart by view
        // id, so a key not wired here produces no input.
        upButton      = (Button) rootView.findViewById( R.id.bottoneUp );
        upButton.setOnClickListener( this );
        cancelButton  = (Button) rootView.findViewById( R.id.bottoneCanc );
        cancelButton.setOnClickListener( this );
        spaceButton   = (Button) rootView.findViewById( R.id.bottoneSpazio );
        spaceButton.setOnClickListener( this );
        commaButton   = (Button) rootView.findViewById( R.id.bottoneVirgola );
        commaButton.setOnClickListener( this );
        accentButton  = (Button) rootView.findViewById( R.id.bottoneAccento );
        accentButton.setOnClickListener( this );
        openParenButton   = (Button) rootView.findViewById( R.id.bottoneParentesiAperta );
        openParenButton.setOnClickListener( this );
        closeParenButton  = (Button) rootView.findViewById( R.id.bottoneParentesiChiusa );
        closeParenButton.setOnClickListener( this );

        digit1Button  = (Button) rootView.findViewById( R.id.bottone1 );
        digit1Button.setOnClickListener( this );
        digit2Button  = (Button) rootView.findViewById( R.id.bottone2 );
        digit2Button.setOnClickListener( this );
        digit3Button  = (Button) rootView.findViewById( R.id.bottone3 );
        digit3Button.setOnClickListener( this );
        digit4Button  = (Button) rootView.findViewById( R.id.bottone4 );
        digit4Button.setOnClickListener( this );
        digit5Button  = (Button) rootView.findViewById( R.id.bottone5 );
        digit5Button.setOnClickListener( this );
        digit6Button  = (Button) rootView.findViewById( R.id.bottone6 );
        digit6Button.setOnClickListener( this );
        digit7Button  = (Button) rootView.findViewById( R.id.bottone7 );
        digit7Button.setOnClickListener( this );
        digit8Button  = (Button) rootView.findViewById( R.id.bottone8 );
        digit8Button.setOnClickListener( this );
        digit9Button  = (Button) rootView.findViewById( R.id.bottone9 );
        digit9Button.setOnClickListener( this );
        digit0Button  = (Button) rootView.findViewById( R.id.bottone0 );
        digit0Button.setOnClickListener( this );

        qButton  = (Button) rootView.findViewById( R.id.bottoneQ );
        qButton.setOnClickListener( this );
        wButton  = (Button) rootView.findViewById( R.id.bottoneW );
        wButton.setOnClickListener( this );
        eButton  = (Button) rootView.findViewById( R.id.bottoneE );
        eButton.setOnClickListener( this );
        rButton  = (Button) rootView.findViewById( R.id.bottoneR );
        rButton.setOnClickListener( this );
        tButton  = (Button) rootView.findViewById( R.id.bottoneT );
        tButton.setOnClickListener( this );
        yButton  = (Button) rootView.findViewById( R.id.bottoneY );
        yButton.setOnClickListener( this );
        uButton  = (Button) rootView.findViewById( R.id.bottoneU );
        uButton.setOnClickListener( this );
        iButton  = (Button) rootView.findViewById( R.id.bottoneI );
        iButton.setOnClickListener( this );
        oButton  = (Button) rootView.findViewById( R.id.bottoneO );
		oButton.setOnClickListener( this );
        pButton  = (Button) rootView.findViewById( R.id.bottoneP );
        pButton.setOnClickListener( this );

        aButton  = (Button) rootView.findViewById( R.id.bottoneA );
        aButton.setOnClickListener( this );
        sButton  = (Button) rootView.findViewById( R.id.bottoneS );
        sButton.setOnClickListener( this );
        dButton  = (Button) rootView.findViewById( R.id.bottoneD );
        dButton.setOnClickListener( this );
        fButton  = (Button) rootView.findViewById( R.id.bottoneF );
        fButton.setOnClickListener( this );
        gButton  = (Button) rootView.findViewById( R.id.bottoneG );
        gButton.setOnClickListener( this );
        hButton  = (Button) rootView.findViewById( R.id.bottoneH );
        hButton.setOnClickListener( this );
        jButton  = (Button) rootView.findViewById( R.id.bottoneJ );
        jButton.setOnClickListener( this );
        kButton  = (Button) rootView.findViewById( R.id.bottoneK );
		kButton.setOnClickListener( this );
        lButton  = (Button) rootView.findViewById( R.id.bottoneL );
        lButton.setOnClickListener( this );

        zButton  = (Button) rootView.findViewById( R.id.bottoneZ );
        zButton.setOnClickListener( this );
        xButton  = (Button) rootView.findViewById( R.id.bottoneX );
        xButton.setOnClickListener( this );
        cButton  = (Button) rootView.findViewById( R.id.bottoneC );
		cButton.setOnClickListener( this );
        vButton  = (Button) rootView.findViewById( R.id.bottoneV );
        vButton.setOnClickListener( this );
        bButton  = (Button) rootView.findViewById( R.id.bottoneB );
        bButton.setOnClickListener( this );
        nButton  = (Button) rootView.findViewById( R.id.bottoneN );
        nButton.setOnClickListener( this );
        mButton  = (Button) rootView.findViewById( R.id.bottoneM );
		mButton.setOnClickListener( this );

        anagramButton = (Button) rootView.findViewById( R.id.bottoneAnagramma );
		anagramButton.setOnClickListener( this );
    }

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// Read before configureMaxLength runs, so any per-screen column width set there is not in
		// this field; onResume() reads MainActivity.columnWidth again.
		columnWidth = MainActivity.columnWidth;
		// Runs before inflating; getResources() needs the fragment attached, which holds because
		// onAttach precedes onCreateView. It may also rewrite MainActivity.columnWidth and
		// sideWidth.
		configureMaxLength();

		rootView = inflater.inflate( R.layout.xml_fragment1, container, false );

        return rootView;
	}


	/**
	 * Host captured in onAttach; the interface declares no methods, so it serves only as a type
	 * check that the host activity implements it.
	 */
	private AnagramInputFragment.OnFragmentInteractionListener listener;
	@Override
	public void onAttach( Context context )
	{
		super.onAttach( context );
		// A host that doesn't implement the interface makes attaching fail with a RuntimeException
		// naming that host.
		if( context instanceof AnagramInputFragment.OnFragmentInteractionListener )
		{
			listener = (AnagramInputFragment.OnFragmentInteractionListener) context;
		}
		else
		{
			throw new RuntimeException( context.toString()
					+ " must implement OnFragmentInteractionListener" );
		}
	}

	public interface OnFragmentInteractionListener
	{
	}

	/**
	 * The text being typed, with '_' for a space and '#' for the accent key as onClick produces
	 * them; loaded from and saved to preferences under the key TestoDigitato.
	 */
	String typedText = "";
	/**
	 * Appends txtUpperCase while shift is pending, else txt. Once typedText.length() reaches
	 * maxLength nothing is added, shift stays pending and the label turns red instead; e.g. with
	 * maxLength 63 and 63 characters typed, a press only shows the warning.
	 */
	public void appendText( String txt, String txtUpperCase )
    {
		if (typedText.length() >= maxLength)
		{
			showMaxLengthReached();
			return;
		}

		if( shiftPressed )
		{
			typedText = typedText + txtUpperCase;
		}
		else
		{
			typedText = typedText + txt;

		}
		
		// Shift is cleared after every appended key, digits and punctuation included, whose two
		// strings are identical.
		shiftPressed = false;
		resetUpButton();

		// refreshDisplay also writes the text to preferences, so each accepted keystroke is stored
		// before this method returns.
		refreshDisplay();

        updateLengthLabel();
    }

    /**
     * Marks a pending shift by turning the up key red; resetUpButton() turns it back to black with
     * the same label.
     */
    public void highlightUpButton()
    {

        // The button is looked up again on each call, so this works even before onResume() has assigned
        // upButton.
        upButton = (Button) rootView.findViewById( R.id.bottoneUp );

        upButton.setTextColor( Color.RED );
        upButton.setText( Html.fromHtml( "<i>up</i>" ) );
        
    }

    /**
     * Undoes highlightUpButton(); called after each appended character and after starting a game,
     * so the key's colour follows shiftPressed.
     */
    public void resetUpButton()
    {
        upButton = (Button) rootView.findViewById( R.id.bottoneUp );
        upButton.setTextColor( Color.BLACK );
        upButton.setText( Html.fromHtml( "<i>up</i>" ) );
        
    }

    /**
     * Built in onResume(); deleteLastChar() uses it only in image mode.
     */
    Animation deleteAnimation;
    /**
     * Removes the last character; on empty text nothing happens, so no label update or save takes
     * place.
     */
    public void deleteLastChar()
    {
        int len = typedText.length();
        if( len > 0 )
        {
            typedText = typedText.substring( 0, len - 1 );

			if (!MainActivity.showSmallCharacters)
			{
				// len is the length before removal, so len - 1 is the grid cell of the removed
				// character. The keys only produce characters buildImageList maps, which keeps one
				// cell per character and grid positions aligned with string indices.
				gridView.getChildAt( len - 1 ).startAnimation( deleteAnimation );
			}

			refreshDisplay();
			
            updateLengthLabel();
        }
    }

    /**
     * "a" leaves the method with no effect; "ab" starts a game.
     */
    public void startAnagram()
    {
		//La lunghezza minima che accetto è 2.
		if( typedText.length() <= 1 ) return;
		
		// The text is copied out and typedText emptied before launching, and refreshDisplay() then
		// saves the empty string, so the input is empty when the user returns here.
		String text = typedText;
		typedText = "";
	
		updateLengthLabel();

		refreshDisplay();

		shiftPressed = false;
		resetUpButton();

		// SecondaActivity receives the text under "testo" plus the two scoring settings taken from
		// MainActivity's static fields.
		Intent intent = new Intent( this.getContext(), SecondaActivity.class );
		intent.putExtra( "testo", text );
		intent.putExtra( "aumentaOgniNsecondi", MainActivity.increaseEverySeconds );
		intent.putExtra( "aumentaPerOgniErroreNpunti", MainActivity.increasePerError );
		startActivity( intent );
    }

    /**
     * Loads the saved text (empty when none is stored) and redraws; it also assigns preferences,
     * which saveText() needs, so it has to run before any other refresh.
     */
    public void restoreText()
    {
        preferences = getActivity().getSharedPreferences( "Recupera_Testo", Context.MODE_PRIVATE );
        typedText = preferences.getString( "TestoDigitato", "" );

		//Deal with the change in the maxLength
		if (typedText.length() > maxLength)
		{
			// Only image mode truncates, e.g. 80 saved characters become 63 on a 480x800 screen.
			// In text mode a longer text is kept, and appendText then refuses input until enough
			// characters are deleted.
			if (!MainActivity.showSmallCharacters)
			{
				typedText = typedText.substring( 0, maxLength );
			}
		}

        refreshDisplay();
		
        updateLengthLabel();
        
    }

    /**
     * Sets the counter back to white, so it also clears the red warning left by
     * showMaxLengthReached().
     */
    public void updateLengthLabel()
    {
		//Aggiorno il conteggio del testo
		int realLen = typedText.length();

		counterView = (TextView) rootView.findViewById( R.id.lung );
		counterView.setTextColor( Color.WHITE );
		counterView.setText( "Long text: " + realLen + " characters" );
    }

    /**
     * Shown when appendText hits the limit; it stays until the next updateLengthLabel(), for
     * instance after a delete.
     */
    public void showMaxLengthReached()
    {
		counterView = (TextView) rootView.findViewById( R.id.lung );
		counterView.setTextColor( Color.RED );
		counterView.setText( "Maximum length reached" );
	}

    /**
     * commit() writes synchronously and blocks until stored; preferences is null until
     * restoreText() has run.
     */
    public void saveText()
    {
        preferences.edit().putString( "TestoDigitato", typedText ).commit();
    }

    /**
     * Text mode shows the raw string with each '#' turned into an apostrophe; '_' is left as
     * typed.
     */
    public void showTypedText()
    {
        String text = typedText.replace( "#", "'" );

		textView = (TextView) rootView.findViewById( R.id.testo );
		textView.setText( text );
		textView.setVisibility( View.VISIBLE );
    }

    /**
     * Picks the renderer from MainActivity.showSmallCharacters, then saves on both paths, so every
     * caller that changes typedText and calls this persists it.
     */
    public void refreshDisplay()
    {
        if (MainActivity.showSmallCharacters)
        {
            showTypedText();
        }
        else
        {
            buildImageList();
        }
        saveText();
    }

    /**
     * Maps each character to a drawable: lower-case letters use the ..2_v images, upper-case the
     * ..1_v images. A character matched by no case adds no image.
     */
    public void buildImageList()
    {
        String text = typedText;
        imageIds.clear();
        int length = text.length();
        char ch;
        int index = 0;
        while( index < length )
        {
            ch = text.charAt( index );
            switch( ch )
            {
                case ',': imageIds.add( R.drawable.img_virgola_v ); break;
                case '#': imageIds.add( R.drawable.img_apostrofo_v ); break;
                case '_': imageIds.add( R.drawable.img_spazio_v ); break;
                case '(': imageIds.add( R.drawable.img_paperta_v ); break;
                case ')': imageIds.add( R.drawable.img_pchiusa_v ); break;
                //Numbers
                case '0': imageIds.add( R.drawable.img_0_v ); break;
                case '1': imageIds.add( R.drawable.img_1_v ); break;
                case '2': imageIds.add( R.drawable.img_2_v ); break;
                case '3': imageIds.add( R.drawable.img_3_v ); break;
                case '4': imageIds.add( R.drawable.img_4_v ); break;
                case '5': imageIds.add( R.drawable.img_5_v ); break;
                case '6': imageIds.add( R.drawable.img_6_v ); break;
                case '7': imageIds.add( R.drawable.img_7_v ); break;
                case '8': imageIds.add( R.drawable.img_8_v ); break;
                case '9': imageIds.add( R.drawable.img_9_v ); break;
                //Letters
                case 'a': imageIds.add( R.drawable.img_a2_v ); break;
                case 'b': imageIds.add( R.drawable.img_b2_v ); break;
                case 'c': imageIds.add( R.drawable.img_c2_v ); break;
                case 'd': imageIds.add( R.drawable.img_d2_v ); break;
                case 'e': imageIds.add( R.drawable.img_e2_v ); break;
                case 'f': imageIds.add( R.drawable.img_f2_v ); break;
                case 'g': imageIds.add( R.drawable.img_g2_v ); break;
                case 'h': imageIds.add( R.drawable.img_h2_v ); break;
                case 'i': imageIds.add( R.drawable.img_i2_v ); break;
                case 'j': imageIds.add( R.drawable.img_j2_v ); break;
                case 'k': imageIds.add( R.drawable.img_k2_v ); break;
                case 'l': imageIds.add( R.drawable.img_l2_v ); break;
                case 'm': imageIds.add( R.drawable.img_m2_v ); break;
                case 'n': imageIds.add( R.drawable.img_n2_v ); break;
                case 'o': imageIds.add( R.drawable.img_o2_v ); break;
                case 'p': imageIds.add( R.drawable.img_p2_v ); break;
                case 'q': imageIds.add( R.drawable.img_q2_v ); break;
                case 'r': imageIds.add( R.drawable.img_r2_v ); break;
                case 's': imageIds.add( R.drawable.img_s2_v ); break;
                case 't': imageIds.add( R.drawable.img_t2_v ); break;
                case 'u': imageIds.add( R.drawable.img_u2_v ); break;
                case 'v': imageIds.add( R.drawable.img_v2_v ); break;
                case 'w': imageIds.add( R.drawable.img_w2_v ); break;
                case 'x': imageIds.add( R.drawable.img_x2_v ); break;
                case 'y': imageIds.add( R.drawable.img_y2_v ); break;
                case 'z': imageIds.add( R.drawable.img_z2_v ); break;
                case 'A': imageIds.add( R.drawable.img_a1_v ); break;
                case 'B': imageIds.add( R.drawable.img_b1_v ); break;
                case 'C': imageIds.add( R.drawable.img_c1_v ); break;
                case 'D': imageIds.add( R.drawable.img_d1_v ); break;
                case 'E': imageIds.add( R.drawable.img_e1_v ); break;
                case 'F': imageIds.add( R.drawable.img_f1_v ); break;
                case 'G': imageIds.add( R.drawable.img_g1_v ); break;
                case 'H': imageIds.add( R.drawable.img_h1_v ); break;
                case 'I': imageIds.add( R.drawable.img_i1_v ); break;
                case 'J': imageIds.add( R.drawable.img_j1_v ); break;
                case 'K': imageIds.add( R.drawable.img_k1_v ); break;
                case 'L': imageIds.add( R.drawable.img_l1_v ); break;
                case 'M': imageIds.add( R.drawable.img_m1_v ); break;
                case 'N': imageIds.add( R.drawable.img_n1_v ); break;
                case 'O': imageIds.add( R.drawable.img_o1_v ); break;
                case 'P': imageIds.add( R.drawable.img_p1_v ); break;
                case 'Q': imageIds.add( R.drawable.img_q1_v ); break;
                case 'R': imageIds.add( R.drawable.img_r1_v ); break;
                case 'S': imageIds.add( R.drawable.img_s1_v ); break;
                case 'T': imageIds.add( R.drawable.img_t1_v ); break;
                case 'U': imageIds.add( R.drawable.img_u1_v ); break;
                case 'V': imageIds.add( R.drawable.img_v1_v ); break;
                case 'W': imageIds.add( R.drawable.img_w1_v ); break;
                case 'X': imageIds.add( R.drawable.img_x1_v ); break;
                case 'Y': imageIds.add( R.drawable.img_y1_v ); break;
                case 'Z': imageIds.add( R.drawable.img_z1_v ); break;
            }
            index++;
        }
		// A new adapter on each call, sized by MainActivity.sideWidth, which configureMaxLength
		// may have set to 45.
		gridView.setAdapter( new ImageListAdapter( this.getContext(), imageIds, MainActivity.sideWidth ) );
    }

    public void onUpPressed()
    {
        shiftPressed = true;
        highlightUpButton();
    }

    /**
     * Text mode allows 150 characters. Image mode starts from the maxLunTesto integer resource and
     * overrides it for exact pixel sizes; e.g. 540x960 gives 64 and also sets
     * MainActivity.columnWidth to 30 and sideWidth to 45 for every reader of those statics. Any
     * other size keeps the resource value.
     */
    public void configureMaxLength()
    {
		if (MainActivity.showSmallCharacters)
		{
			maxLength = 150;
		}
		else
		{
			maxLength = getResources().getInteger( R.integer.maxLunTesto );

			if (MainActivity.screenWidth == 480 && MainActivity.screenHeight == 800)
			{
				maxLength = 63;
			}
			else if (MainActivity.screenWidth == 480 && MainActivity.screenHeight == 854)
			{
				maxLength = 70;
				MainActivity.columnWidth = 30;
				MainActivity.sideWidth = 45;
			}
			else if (MainActivity.screenWidth == 540 && MainActivity.screenHeight == 960)
			{
				maxLength = 64;
				MainActivity.columnWidth = 30;
				MainActivity.sideWidth = 45;
			}
			else if (MainActivity.screenWidth == 720 && MainActivity.screenHeight == 1280)
			{
				maxLength = 95;
			}
			else if (MainActivity.screenWidth == 1080 && MainActivity.screenHeight == 1776)
			{
				maxLength = 80;
			}
			else if (MainActivity.screenWidth == 1080 && MainActivity.screenHeight == 1920)
			{
				maxLength = 80;
			}
		}
    }

    /**
     * str is the normal string and str1 the shifted one. Anagram, up and delete keys act and
     * return, and an unknown id is ignored, so only character keys reach appendText.
     */
    @Override
	public void onClick( View v )
	{
		String str, str1;
		switch ( v.getId() )
		{
			//Must find the xml id, not the java number
			case R.id.bottone1: str = "1"; str1 = "1"; break;
			case R.id.bottone2: str = "2"; str1 = "2"; break;
			case R.id.bottone3: str = "3"; str1 = "3"; break;
			case R.id.bottone4: str = "4"; str1 = "4"; break;
			case R.id.bottone5: str = "5"; str1 = "5"; break;
			case R.id.bottone6: str = "6"; str1 = "6"; break;
			case R.id.bottone7: str = "7"; str1 = "7"; break;
			case R.id.bottone8: str = "8"; str1 = "8"; break;
			case R.id.bottone9: str = "9"; str1 = "9"; break;
			case R.id.bottone0: str = "0"; str1 = "0"; break;
			case R.id.bottoneA: str = "a"; str1 = "A"; break;
			case R.id.bottoneB: str = "b"; str1 = "B"; break;
			case R.id.bottoneC: str = "c"; str1 = "C"; break;
			case R.id.bottoneD: str = "d"; str1 = "D"; break;
			case R.id.bottoneE: str = "e"; str1 = "E"; break;
			case R.id.bottoneF: str = "f"; str1 = "F"; break;
			case R.id.bottoneG: str = "g"; str1 = "G"; break;
			case R.id.bottoneH: str = "h"; str1 = "H"; break;
			case R.id.bottoneI: str = "i"; str1 = "I"; break;
			case R.id.bottoneJ: str = "j"; str1 = "J"; break;
			case R.id.bottoneK: str = "k"; str1 = "K"; break;
			case R.id.bottoneL: str = "l"; str1 = "L"; break;
			case R.id.bottoneM: str = "m"; str1 = "M"; break;
			case R.id.bottoneN: str = "n"; str1 = "N"; break;
			case R.id.bottoneO: str = "o"; str1 = "O"; break;
			case R.id.bottoneP: str = "p"; str1 = "P"; break;
			case R.id.bottoneQ: str = "q"; str1 = "Q"; break;
			case R.id.bottoneR: str = "r"; str1 = "R"; break;
			case R.id.bottoneS: str = "s"; str1 = "S"; break;
			case R.id.bottoneT: str = "t"; str1 = "T"; break;
			case R.id.bottoneU: str = "u"; str1 = "U"; break;
			case R.id.bottoneV: str = "v"; str1 = "V"; break;
			case R.id.bottoneW: str = "w"; str1 = "W"; break;
			case R.id.bottoneX: str = "x"; str1 = "X"; break;
			case R.id.bottoneY: str = "y"; str1 = "Y"; break;
			case R.id.bottoneZ: str = "z"; str1 = "Z"; break;
			// Space is stored as '_' and the accent key as '#', the forms that buildImageList and
			// showTypedText handle.
			case R.id.bottoneSpazio: str = "_"; str1 = "_"; break;
    		case R.id.bottoneVirgola: str = ","; str1 = ","; break;
    		case R.id.bottoneAccento: str = "#"; str1 = "#"; break;
    		case R.id.bottoneParentesiAperta: str = "("; str1 = "("; break;
    		case R.id.bottoneParentesiChiusa: str = ")" ; str1 = ")" ; break;
    		case R.id.bottoneAnagramma: startAnagram(); return;

			case R.id.bottoneUp: onUpPressed(); return;
			case R.id.bottoneCanc: deleteLastChar(); return;
    		default: return;
		}
		
		this.appendText( str, str1 );
	}


}
