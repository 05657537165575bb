/*
 * A task scoped to the host's app holder that, when run, reports one destroyed activity to the
 * app.
 */
package app.di;

import android.app.Activity;

public final class ActivityDestroyTask extends ScopedTask {
    public final Activity activity;
    public final ActivityListener host;

    public ActivityDestroyTask(ActivityListener host, Activity activity) {
        super(host.appHolder, true);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The app is read from the holder when the task runs, so the instance held at that moment
        // receives the callback.
        AppInstance appInstance = this.host.appHolder.app;
        Activity activity = this.activity;
        // Tell the app that this activity has been destroyed.
        appInstance.onActivityDestroyed(new ActivityRef<>(activity), selector);
    }
}
