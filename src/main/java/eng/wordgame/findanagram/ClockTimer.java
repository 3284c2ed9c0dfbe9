package eng.wordgame.findanagram;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Calls scheduleClockTask on each tick and shows the error-code toast when done. For example,
 * 10000 ms with a 1000 ms interval gives about ten ticks.
 */
class ClockTimer extends CountDownTimer
{
    final SecondaActivity activity;

    ClockTimer(SecondaActivity context, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        activity = context;
    }

    @Override
    public void onFinish()
    {
        Toast.makeText(activity.getApplicationContext(), "ERRORE 120", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        activity.scheduleClockTask();
    }
}
