/*
 * On activity start, clears user properties on the owner's app instance through
 * ClearUserPropertyHelper, then reports the start with a reference to the stored activity and the
 * inherited key.
 */
package app.di;

import android.app.Activity;

public final class ActivityStartCallback extends LifecycleCallback {
    public final ActivityOwner owner;
    public final Activity activity;
    public ActivityStartCallback(ActivityOwner water, Activity activity) {
        super(water .app, true);
        owner = water;
        this.activity = activity;
    }

    @Override
    public void dispatchActivityStarted() {
        AppComponent water = owner.app .appInstance;
        // Clearing runs before the start is reported, so the app instance sees the start only
        // after the clear.
        ClearUserPropertyHelper.clear(water);
        Activity activity = this.activity;
        water .onActivityStarted(new ActivityRef<>(activity), key);
    }
}
