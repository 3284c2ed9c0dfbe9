/*
 * Runnable that adds one point to SecondaActivity's score and redraws the score label.
 */
package eng.wordgame.findanagram;

class ScoreTask implements Runnable
{
    final SecondaActivity activity;

    ScoreTask(SecondaActivity context)
    {
        activity = context;
    }

    @Override
    public void run()
    {
        activity.score++;
        activity.updateScoreLabel();
    }
}
