package app.di;

/**
 * A piece of work run once (LaunchIntentTask hands its intent on when run). Declared nowhere in the first commit;
 * its one member is the run its tasks override.
 */
public abstract class Task implements Runnable {
}
