/*
 * Feeds a RecyclerView with TextRecord rows, each showing a title, a label and a count with plus
 * and minus buttons. onCreateViewHolder inflates the row and ScoreViewHolder caches its views.
 * onBindViewHolder fills those views and attaches new increment and decrement listeners that take
 * the row index as their kind, so row 0 edits seconds per point and row 1 edits points per error.
 * Those listeners write MainActivity's statics and the bound TextRecord directly.
 */
package eng.wordgame.findanagram;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder>
{
    /**
     * Because the field is static, every ScoreViewHolder from any adapter uses this one listener.
     */
    public static OnScoreClickListener clickListener;
    public ArrayList<TextRecord> items;

    public ScoreAdapter(ArrayList<TextRecord> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder viewHolder, int index)
    {
        TextRecord item = items.get(index);
        viewHolder.titleText.setText(item.getText());
        viewHolder.subtitleText.setText(item.getLabel());
        viewHolder.scoreText.setText("" + item.getCount());

        // Each bind replaces the old listeners, so a recycled holder never acts on a previous
        // row's record.
        IncrementClickListener il = new IncrementClickListener(this, index, item, viewHolder);
        DecrementClickListener dl = new DecrementClickListener(this, index, item, viewHolder);

        viewHolder.plusButton.setOnClickListener(il);
        viewHolder.minusButton.setOnClickListener(dl);
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
        return new ScoreViewHolder(v);
    }

    public interface OnScoreClickListener
    {
        void onItemClick(int position, View v);
    }


    public static class ScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView titleText;
        TextView subtitleText;
        TextView scoreText;
        ImageView plusButton;
        ImageView minusButton;

        public ScoreViewHolder(View view)
        {
            super(view);
            titleText = (TextView) view.findViewById(R.id.textView1);
            subtitleText = (TextView) view.findViewById(R.id.textView2);
            scoreText = (TextView) view.findViewById(R.id.numero);
            plusButton = (ImageView) view.findViewById(R.id.segnoPiu);
            minusButton = (ImageView) view.findViewById(R.id.segnoMeno);
        }

        @Override
        public void onClick(View v)
        {
            // getAdapterPosition reports the holder's current position, which can differ from the
            // index it was bound with.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }


}
