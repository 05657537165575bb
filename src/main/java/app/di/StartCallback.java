package app.di;

/**
 * A payload that ActionRunnable2 starts when it runs with an action id other than its three own
 * (0: the activity's options menu, 1, 2: the scrollbar's poll).
 */
public interface StartCallback {
    void start();
}
