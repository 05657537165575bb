/*
 * When run, this task passes the activity, wrapped, and the task's timestamp to the owner host's
 * service as a resumed event, after a not-null check on that service.
 */
package app.di;

import android.app.Activity;

public final class ActivityResumeTask extends ServiceTask {

    public final LifecycleCallbacks owner;
    public final Activity activity;

    public ActivityResumeTask(LifecycleCallbacks owner, Activity activity) {
        super(owner.host, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppInstance service = owner.host.service;
        ClearUserPropertyHelper.checkNotNull(service);
        service.onActivityResumed(new InstanceWrapper<>(activity), timestamp);
    }

}
