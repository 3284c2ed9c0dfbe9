/*
 * Runnable that advances SecondaActivity's clock, then redraws the elapsed time from the
 * activity's updated hour, minute and second fields.
 */
package eng.wordgame.findanagram;

class ClockTask implements Runnable
{
    final SecondaActivity activity;

    ClockTask(SecondaActivity context)
    {
        activity = context;
    }

    @Override
    public void run()
    {
        activity.advanceClock();
        activity.updateElapsedTime(activity.elapsedHours, activity.elapsedMinutes, activity.elapsedSeconds);
    }

}
