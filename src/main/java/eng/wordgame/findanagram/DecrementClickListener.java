/*
 * Lowers one of MainActivity's two static score settings when a minus button is clicked, and shows
 * the new value in the bound row. kind 0 is seconds per point, kind 1 is points per error, and any
 * other kind does nothing.
 */
package eng.wordgame.findanagram;

import android.view.View;

class DecrementClickListener implements View.OnClickListener
{
    final ScoreAdapter adapter;
    final int kind;
    final TextRecord item;
    final ScoreAdapter.ScoreViewHolder holder;

    DecrementClickListener(ScoreAdapter adapter, int kind, TextRecord item, ScoreAdapter.ScoreViewHolder holder)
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
            // The floor here is 1 second: at 1 a click changes nothing, and at 3 it gives 2.
            if (1 < MainActivity.increaseEverySeconds)
            {
                MainActivity.increaseEverySeconds--;

                item.setCount(MainActivity.increaseEverySeconds);
                holder.scoreText.setText("" + item.getCount());
            }
        }

        if(kind==1)
        {
            // Points per error may drop to 0, so this floor is 0 rather than 1.
            if (0 < MainActivity.increasePerError)
            {
                MainActivity.increasePerError--;

                item.setCount(MainActivity.increasePerError);
                holder.scoreText.setText("" + item.getCount());
            }
        }
    }
}
