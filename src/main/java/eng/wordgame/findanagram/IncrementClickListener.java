/*
 * Raises one of MainActivity's two static score settings when a plus button is clicked, and
 * refreshes the row's number. kind 0 is seconds per point, kind 1 is points per error.
 */
package eng.wordgame.findanagram;

import android.view.View;

class IncrementClickListener implements View.OnClickListener
{
    final ScoreAdapter adapter;
    final int kind;
    final TextRecord item;
    final ScoreAdapter.ScoreViewHolder holder;

    IncrementClickListener(ScoreAdapter adapter, int kind, TextRecord item, ScoreAdapter.ScoreViewHolder holder)
    {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        if(kind==0)
        {
            // Only the in-memory static changes here. It reaches preferences when
            // DrawerStateListener.onDrawerClosed runs.
            MainActivity.increaseEverySeconds++;
            // The bound record is updated too, so a later rebind of this row shows the new value;
            // no upper limit is checked.
            item.setCount(MainActivity.increaseEverySeconds);
            holder.scoreText.setText("" + item.getCount());
        }

        if(kind==1)
        {
            MainActivity.increasePerError++;
            item.setCount(MainActivity.increasePerError);
            holder.scoreText.setText("" + item.getCount());
        }
    }
}
