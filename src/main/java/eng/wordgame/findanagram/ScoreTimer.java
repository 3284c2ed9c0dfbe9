package eng.wordgame.findanagram;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Countdown timer that calls scheduleScoreTask on every tick and shows an error code toast when it finishes
 */
class ScoreTimer extends CountDownTimer
{
    final SecondaActivity activity;

    ScoreTimer(SecondaActivity context, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        activity = context;
    }

    @Override
    public void onFinish()
    {
        Toast.makeText(activity.getApplicationContext(), "ERRORE 121", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs on the thread whose Looper created the timer, at roughly every countDownInterval.
     */
    @Override
    public void onTick(long millisUntilFinished)
    {
        activity.scheduleScoreTask();
    }

}
