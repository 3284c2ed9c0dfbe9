/*
 * Hosts the game in a single activity. It owns the navigation drawer, swaps page fragments into
 * anchor_point, and keeps screen measurements and game settings in static fields that other
 * classes read and write. onCreate locks portrait orientation and shows the privacy dialog when
 * preferences hold no recorded acceptance. Each onResume then re-reads the display metrics, loads
 * the settings, wires the drawer and puts a fresh AnagramInputFragment on screen. Drawer items
 * pick the page through showFragment, the exit item saves the settings and finishes the activity,
 * and Back asks for confirmation through ExitDialogFragment.
 */
package eng.wordgame.findanagram;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity implements AnagramInputFragment.OnFragmentInteractionListener {

    /**
     * readDisplayMetrics refills all of these except maxTextLength on every resume. In this class
     * maxTextLength is assigned only when the screen is exactly 480x800.
     */
    public static int screenHeight, screenWidth, densityDpi, columnWidth, sideWidth, maxTextLength;
    /**
     * These are copied from the resources' DisplayMetrics. density is the dp-to-pixel factor, for
     * example 2.0 on a 320 dpi screen, and scaledDensity also includes the user's font-size
     * setting.
     */
    public static float density, xDpi, yDpi, scaledDensity;
    /**
     * ShowSmallCheckListener writes this whenever the settings checkbox changes. saveSettings and
     * loadSettings do not touch it.
     */
    static public boolean showSmallCharacters;
    /**
     * Physical diagonal in inches, from computeScreenDiagonal.
     */
    public static double screenDiagonal;
    /**
     * Set by showPrivacyDialog from preferences. When nothing is stored it holds the default
     * string ERRORE, and GdprInfoClickListener passes it to formatDate for display.
     */
    public static String acceptedDate;

    /**
     * loadSettings reads these scoring settings from Recupera_Impostazioni with defaults 3 and 10,
     * and saveSettings writes them back under the same keys.
     */
    static int increaseEverySeconds;
    static int increasePerError;



    /**
     * Static so the drawer open listeners can reach the drawer without holding the activity.
     */
    public static DrawerLayout drawerLayout;
    /**
     * Assigned together with drawerLayout in setupDrawer.
     */
    public static NavigationView navigationView;

    /**
     * The class is static so the framework can recreate the dialog fragment through its
     * no-argument constructor after a configuration change; a non-static inner class has no such
     * constructor.
     */
    public static class ExitDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // The builder takes the hosting activity as its context. Yes is handled by
            // ExitDialogListener and No by NoOpDialogListener, and each is given this fragment.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Are you sure you want to exit the application?");
            builder.setPositiveButton("Yes", new ExitDialogListener(this));
            builder.setNegativeButton("No", new NoOpDialogListener(this));
            return builder.create();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly here; it only shows the confirmation dialog.
        // DialogFragment.show with a transaction adds the fragment under the given tag and commits
        // that transaction itself.
        new ExitDialogFragment().show(getSupportFragmentManager().beginTransaction(), "tag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With the orientation locked to portrait, the widthPixels and heightPixels read in
        // onResume come from the portrait layout. The 480x800 check relies on width being the
        // short side.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        // This runs on every creation, but it shows nothing once the acceptance flag and a date
        // are stored.
        showPrivacyDialog();
        }

    String typedText = "";

    @Override
    public void onResume() {
        super.onResume();
        // Metrics are read again on each resume, so the static fields match the current display
        // before any page uses them.
        readDisplayMetrics();

        // The match is exact: 480x800 gives 63, while 480x854, or a landscape reading of 800x480,
        // leaves maxTextLength as it was.
        if (screenWidth == 480 && screenHeight == 800)    // on 480x800 screens the text length is reduced to 63 characters
            maxTextLength = 63;

        // Values are reloaded from preferences on each resume, so changes made only in memory and
        // never saved are replaced by the stored ones.
        loadSettings();
        // The drawer must be wired before a page is shown, because the page's toolbar listener
        // opens the drawer through the static drawerLayout.
        setupDrawer();     // Setup navigation drawer, actions

        // Mostra il primo frammento di codice
        AnagramInputFragment fragment=new AnagramInputFragment ();
        // Each resume replaces whatever page was showing with a new input page, so coming back to
        // the app always lands on text entry.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.anchor_point,fragment);
        fragmentTransaction.commit();
    }

    /**
     * Divides each side in pixels by its own dpi to get inches, then combines the two with
     * Pythagoras. xdpi is a float, so the division is not truncated. Example: 1080x1920 at 440 dpi
     * both ways gives 2.45 and 4.36 inches, and the square root of 6.03 + 19.04 is about 5.0. It
     * reads the default display's metrics, not the resources' copy that readDisplayMetrics uses.
     */
    public double computeScreenDiagonal() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) +
                Math.pow(dm.heightPixels / dm.ydpi, 2));
    }


    /**
     * Reads the acceptance flag and date from the Informativa_cookie preferences and always
     * assigns acceptedDate first. The dialog appears when the flag is false or when the date
     * equals ERRORE in any letter case, which is also the getString default for a missing key. For
     * example, a stored flag of true with no date still shows the dialog.
     */
    public void showPrivacyDialog() {

        SharedPreferences recuperaInformativa = getSharedPreferences("Informativa_cookie", MODE_PRIVATE);
        boolean premutoOk = recuperaInformativa.getBoolean("premutoOk", false);
        acceptedDate = recuperaInformativa.getString("dataAccettazione", "ERRORE");

        if (!premutoOk || acceptedDate.equalsIgnoreCase("ERRORE")) {

            // A new, non-cancelable dialog is built on each call, so its two buttons are the only
            // way to leave it.
            final Dialog dialog = new Dialog(this);
            dialog.setTitle("GDPR");
            dialog.setCancelable(false);    // Can't be closed by back button
            dialog.setContentView(R.layout.dialog);

            // The notice is HTML and Html.fromHtml renders it, so its bold, italic, big and
            // line-break tags show as styling.
            String str = getPrivacyText();
            TextView tv = (TextView) dialog.findViewById(R.id.textView1);
            tv.setText(Html.fromHtml(str));

            // button1 gets AcceptTermsListener with the same preferences object and the dialog.
            // What accepting stores is up to that listener, and it has to match the keys read
            // above.
            Button bt = (Button) dialog.findViewById(R.id.button1);
            bt.setOnClickListener(new AcceptTermsListener(this, recuperaInformativa, dialog));

            bt = (Button) dialog.findViewById(R.id.button2);
            bt.setOnClickListener(new ExitAppListener(this));

            dialog.show();
        }


    }

    /**
     * Builds the whole notice as one HTML string. Sections have bold titles and are separated by
     * double line breaks. Each concat returns a new string, so every step must assign its result
     * back to str, or the appended text would be lost.
     */
    public String getPrivacyText() {

        String str = "<b><big>Privacy Notice relating to the APP FindAnagram</big><br>" +
                "made pursuant to art.13 European Regulation for the protection of personal data 2016/679 (GDPR)</b><br><br><br>" +
                "This Privacy Notice is provided solely and exclusively for the FindAnagram application and not for any websites through which, " +
                "for example, the User should access or use the application.<br><br>";

        str = str.concat("<b>Data Controller</b><br><br>");

        str = str.concat("The data controller of personal data, (pursuant to art. 4 point 7) of the GDPR, is Mario Rossi, a natural person, having e-mail: "
                + "<i>developer@mail.example</i>" + "<br><br>");

        str = str.concat("<b>Data Protection Officer</b><br><br>");

        str = str.concat("The data protection officer is Mario Rossi, whom you can contact by writing an e-mail to: "
                + "<i>developer@mail.example</i>" + "<br><br>");

        str = str.concat("The use of the following application is not recommended for children under thirteen.<br><br>");

        str = str.concat("<b>Personal data collected</b><br><br>");

        str = str.concat("The services provided by the App, as well as its features and functions, do not require any form of user registration. " +
                "We point out, however, that the computer systems and software procedures used to operate the App [such as, for example, Apple store, "+
                "Google Play or Windows Phone Store] acquire, during their normal operation, some data however referable to the User whose transmission " +
                "is implicit in the use of internet communication protocols, smartphones and devices used.<br><br>");

        str = str.concat("The User can consult the Privacy information available on the following sites:<br><br>");

        str = str.concat("Apple <i>http://www.apple.com/legal/privacy/it/</i><br>");
        str = str.concat("Google Play <i>https://www.google.it/intl/en/policies/privacy/</i><br>");
        str = str.concat("Google Play <i>https://www.google.it/intl/it/policies/privacy/</i><br>");
        str = str.concat("Windows Store <i>https://privacy.microsoft.com/it-IT/privacystatement/</i><br><br>");

        str = str.concat("The FindAnagram app does not collect personal and / or sensitive data, but we note the presence of the advertising banner, " +
                "Google AdMob, which could track at any time how many people are using the application in real time, estimating the 'approval rating. " +
                "The advertising banners and computer systems connected to them, acquire, during their normal operation, some data however referable to the User " +
                "whose transmission is implicit in the use of internet communication protocols, smartphones and the devices used.");
        str = str.concat(" Google uses the data to publish relevant, high-performing ads in features such as price optimization in the open auction.<br><br>");

        str = str.concat("To learn how Google handles data in its advertising products, go to the link below:<br><br>");

        str = str.concat("<i>https://policies.google.com/technologies/partner-sites</i><br><br>");

        str = str.concat("To learn how Google handles cookies in its advertising products, click on the link below:<br><br>");

        str = str.concat("<i>https://policies.google.com/technologies/cookies</i><br><br>");

        str = str.concat("Any use of Cookies - or other tracking tools - by this Application or third party service providers used by this Application, " +
                "unless otherwise specified, is intended to provide the Service requested by the User, in addition to the additional purposes described in " +
                "this document and in the Cookie Policy, if available.<br><br>");

        str = str.concat("The app uses third-party cookies with related information and autonomous management methods, " +
                "specifically Google AdMob. AdMob is an advertising service provided by AdMob Google Inc. Personal Data collected: " +
                "Cookies, Usage data and unique identifiers of advertising devices (Google Advertiser ID or IDFA identifier, for example). " +
                "Place of processing: Europe and the United States. Subject adherent to the Privacy Shield.<br>" +
                "For an understanding of the use of data by Google, please consult the rules for the partner of Google and therefore refer to the " +
                "relevant web pages:<br><br>");

        str = str.concat("<i>https://support.google.com/admob</i><br><br>as well as<br><br>");

        str = str.concat("<i>https://policies.google.com/technologies/partner-sites?hl=en</i><br>");
        str = str.concat("<i>https://policies.google.com/technologies/partner-sites?hl=it</i><br><br>");


        str = str.concat("<b>Usage Data</b><br><br>");
        str = str.concat("The information is automatically collected through this Application (also from third-party applications integrated in this Application), "+
                "including the advertising banners featured in this app.<br><br>");

        str = str.concat("<b>Changes to this privacy policy</b><br><br>");
        str = str.concat("The Data Controller reserves the right to make changes to this privacy policy at any time by informing Users on this page "+
                "and, if possible, on this Application and, if technically and legally feasible, by sending a notification to Users through one of the details of contact "+
                "of which the Holder is in possession.<br>" +
                "If the changes involve processing whose legal basis is consent, the Owner will collect the User consent again, if necessary.<br><br>");

        str = str.concat("<b>Mandatory or optional nature of providing data and consequences of a possible refusal</b><br><br>");
        str = str.concat("Understanding and accepting this information and the links described in the text is necessary for the use of the application.<br><br>");

        str = str.concat("<b>Processing methods</b><br><br>");
        str = str.concat("The data eventually collected will be communicated:<br>");
        str = str.concat("1) to public or private bodies for the fulfillment of obligations required by law;<br>");
        str = str.concat("2) transferred abroad, even outside the European Union (in the latter case, within the limits and for the purposes of Articles 43-44 of "+
                "Legislative Decree No. 196/2003 and Articles 44-46 of the EU Regulation n.2016 / 679);<br>");
        str = str.concat("3) communicated to persons, companies or professional offices that provide assistance, advice or collaboration for the application in "+
                "accounting, legal, administrative, tax and financial matters;<br><br>");
        str = str.concat("No data collected will be disseminated (with this term meaning the giving of knowledge to subjects indeterminate in any way, "+
                "including by making them available or consulted), in the absence of a specific, free and informed consent, granted for each type of processing "+
                "identified by this Privacy Policy.<br><br>");

        str = str.concat("<b>Period of storage of personal data</b><br><br>");
        str = str.concat("Personal data is not collected and will not be stored on the FindAnagram system for the duration of the use of the application, not for a subsequent backup.<br><br>");
        str = str.concat("To stop data collection via the AdMod banner, simply uninstall the installation.<br>");
        str = str.concat("To uninstall the installation, the procedure is as follows (for Android 8):<br>");
        str = str.concat("1) press on the 'Play Store' icon on your mobile phone,<br>");
        str = str.concat("2) write 'findanagram' in the rectangle positioned at the top,<br>");
        str = str.concat("3) select the application from the list that appears,<br>");
        str = str.concat("4) press the 'Unistall' button.<br><br>");


        str = str.concat("<b>Purposes of the processing of personal data</b><br><br>");
        str = str.concat("The download of the app is voluntary and at any time the user can uninstall it and modify the permissions and authorizations.<br>");
        str = str.concat("The data collected will be processed by the data controller by electronic and computerized means for the sole purpose of identifying "+
                "the statistics of use in aggregate and anonymous manner, in order to always provide services that meet the needs of visitors and users.<br>");
        str = str.concat("The processing of data will always be based on the principles of correctness, lawfulness and transparency, "+
                "with methods to guarantee maximum security and confidentiality.<br>");
        str = str.concat("The owner will not disclose or transfer the data in his possession to third parties, in the absence of specific authorization "+
                "for purposes complementary to the performance of the app services (such as, for example, promotional and / or commercial purposes).<br><br>");

        str = str.concat("In compliance with current legislation regarding the protection of privacy, the owner guarantees to all interested the free exercise of "+
                "the rights referred to in Chapter III (articles 12-20) of EU Regulation 2016/679 and in art. 7 of Legislative Decree 196/2003, " +
                "entitled 'Right to access personal data and other rights', the text of which is set out below:<br><br>");

        str = str.concat("1. The interested party has the right to obtain confirmation as to whether or not personal data exist concern, "+
                "even if not yet recorded, and their communication in an intelligible form.<br><br>");
        str = str.concat("2. The interested party has the right to obtain the indication of:<br>");
        str = str.concat("a) the origin of personal data;<br>");
        str = str.concat("b) the purposes and methods of processing;<br>");
        str = str.concat("c) the logic applied in the case of processing carried out with the aid of electronic instruments;<br>");
        str = str.concat("d) the identification data concerning the data controller, data processors and the representative designated pursuant to them;<br>");
        str = str.concat("e) the subjects or categories of subjects to whom the personal data may be communicated or who can learn about them as appointed "+
                "representative in the State, of managers or agents.<br><br>");
        str = str.concat("3. The interested party has the right to obtain:<br>");
        str = str.concat("a) updating, rectification or, when interested, integration of data;<br>");
        str = str.concat("b) the cancellation, transformation into anonymous form or blocking of data processed in violation of law, including those for "+
                "which conservation is not necessary in relation to the purposes for which the data are stored they have been collected or subsequently processed;<br>");
        str = str.concat("c) the attestation that the operations referred to in letters a) and b) have been brought to the attention, also with regard "+
                "to their content, of those to whom the data have been communicated or disseminated, except in the event that such fulfillment occurs " +
                "it proves impossible or involves a manifestly disproportionate use of resources with respect to the protected right.<br><br>");
        str = str.concat("4. The interested party has the right to object, in whole or in part:<br>");
        str = str.concat("a) for legitimate reasons to the processing of personal data concerning him, even if pertinent to the purpose of the collection;<br>");
        str = str.concat("b) to the processing of personal data concerning him for the purpose of sending advertising materials or direct sales or for carrying out "+
                "market research or commercial communication.<br><br>");
        str = str.concat("All communications and requests pursuant to the current Privacy regulation must be addressed to: Mario Rossi, <i>developer@mail.example</i><br><br>");
        str = str.concat("Interested parties may also apply to the Italian Guarantor for the Protection of Personal Data, with the methods indicated on the relative website <i>www.garanteprivacy.it</i>");

        // The trailing breaks leave blank space under the last paragraph in the dialog's text
        // view.
        str = str.concat("<br><br>");

        return str;
    }



    /**
     * Empties TestoDigitato in Recupera_Testo, then writes both scoring settings to
     * Recupera_Impostazioni under the keys loadSettings reads. Each commit is a synchronous write
     * on the calling thread, and the two settings use separate editors, so they are written in two
     * steps.
     */
    public void saveSettings() {
        SharedPreferences scriviTesto = getSharedPreferences("Recupera_Testo", MODE_PRIVATE);
        scriviTesto.edit().putString("TestoDigitato", "").commit(); // Cancella comunque il testo digitato.

        SharedPreferences scriviImpostazioni = getSharedPreferences("Recupera_Impostazioni", MODE_PRIVATE);
        scriviImpostazioni.edit().putInt("aumentaOgniNsecondi", increaseEverySeconds).commit();
        scriviImpostazioni.edit().putInt("aumentaPerOgniErroreNpunti", increasePerError).commit();
    }

    /**
     * The defaults 3 and 10 apply whenever a key is absent, for example before saveSettings has
     * ever run. The key strings must match saveSettings exactly, or the defaults come back every
     * time.
     */
    public void loadSettings() {
        SharedPreferences recuperaImpostazioni = getSharedPreferences("Recupera_Impostazioni", MODE_PRIVATE);
        increaseEverySeconds = recuperaImpostazioni.getInt("aumentaOgniNsecondi", 3);
        increasePerError = recuperaImpostazioni.getInt("aumentaPerOgniErroreNpunti", 10);
    }

    /**
     * Must run after setContentView, since it looks up views from the layout. It fills the static
     * fields the open listeners rely on.
     */
    public void setupDrawer() {

        // This lookup fills the static drawerLayout that every drawer-open listener reads; until
        // it runs, those listeners have no drawer to open.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // setDrawerListener replaces any earlier listener, so calling this on every resume leaves
        // a single DrawerStateListener instead of adding more each time.
        DrawerLayout.DrawerListener drawerListener = new DrawerStateListener(this);

        drawerLayout.setDrawerListener(drawerListener);

        navigationView = (NavigationView) findViewById(R.id.navigation);
        // Menu selections go to NavigationItemListener, which holds this activity.
        NavigationView.OnNavigationItemSelectedListener navListener = new NavigationItemListener(this);
        navigationView.setNavigationItemSelectedListener(navListener);
    }

    /**
     * Maps the selected drawer item to a new page fragment and replaces the content of
     * anchor_point with it. For example, impostazioni builds a SettingsFragment and swaps it in.
     * The esci item saves the settings and finishes the activity instead; it, like any id not
     * listed, never begins a transaction.
     */
    void showFragment(MenuItem item) {

        FragmentTransaction fragmentTransaction = null;
        Fragment fragment = null;
        switch (item.getItemId())
         {
            case R.id.digita_testo:
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new AnagramInputFragment ();
                break;
            case R.id.regole_del_gioco:
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new RulesFragment ();
                break;
            case R.id.impostazioni:
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new SettingsFragment ();
                break;
            case R.id.info:
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new InfoFragment ();
                break;
             case R.id.esci:
                 saveSettings ();      // Memorizza comunque le impostazioni modificate
                 finish ();     // Chiude l'attività
                 break;
        }

        // The transaction stays null for esci and for unlisted ids, so nothing is replaced or
        // committed in those cases.
        if (fragmentTransaction!=null)
        {
        fragmentTransaction.replace(R.id.anchor_point,fragment);
        fragmentTransaction.commit();
        }
    }

    /**
     * Copies the resource DisplayMetrics into the static fields, reads two dimension resources in
     * pixels, and finally computes the diagonal. onResume runs this before the 480x800 check,
     * which needs the fresh width and height.
     */
    public void readDisplayMetrics() {
        density = getResources().getDisplayMetrics().density;
        densityDpi = getResources().getDisplayMetrics().densityDpi;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        xDpi = getResources().getDisplayMetrics().xdpi;
        yDpi = getResources().getDisplayMetrics().ydpi;

        // getDimensionPixelSize converts dp values by density and rounds them, keeping any
        // non-zero size at 1 px or more. For example, 20dp on a screen with density 3.0 gives 60.
        columnWidth = getResources().getDimensionPixelSize(R.dimen.numColonna);
        sideWidth = getResources().getDimensionPixelSize(R.dimen.lato);

        screenDiagonal=computeScreenDiagonal();
    }

}
