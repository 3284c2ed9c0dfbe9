/*
 * Activity that shows a short Italian description of the game in textView1 of activity_terza.
 * onCreate sets the layout, and each onResume rebuilds the text and sets it again.
 */
package eng.wordgame.findanagram;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class TerzaActivity extends AppCompatActivity {

    /**
     * This value is concatenated into the message below, so the length the message shows follows
     * it; 150 appears as its decimal digits.
     */
    public final int maxLength = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terza);

    }

    @Override
    public void onResume() {
        super.onResume();

        // This is plain text, so the newline characters give the line breaks and blank lines.
        String str = "\n\nTrovAnagramma e' un semplice gioco per due persone.\nUn giocatore digita un testo, e l'altro giocatore deve indovinare il testo digitato "+
                "vedendo il testo anagrammato.\n\nAlcune volte scrive il testo da anagrammare un giocatore e altre volte tocca al secondo giocatore scrivere il testo "+
                "da anagrammare, chi indovina i testi commettendo meno errori vince.\n\n"+
                "La massima lunghezza del testo e' " + maxLength + " caratteri.\n\n"+
                "Il bottone 'up' serve per scrivere una lettera maiuscola, e il bottone 'canc' serve per cancellare l'ultimo carattere digitato.";


        TextView tv = (TextView) findViewById(R.id.textView1);
        tv.setText(str);
    }
}
