/*
 * Zero-argument lambda that resolves the ActivityTracker from Koin through the stored
 * ComponentCallbacks. LauncherBaseActivity keeps it behind a synchronized lazy, so
 * getActivityTracker triggers the lookup once and then reuses that instance.
 */
package dralalio.launcher.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import android.content.ComponentCallbacks;

import app.di.ActivityTracker;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ActivityTrackerProvider extends Lambda implements Function0 {

    /**
     * <p>Constructor for ActivityTrackerProvider.</p>
     *
     * @param componentCallbacks a {@link ComponentCallbacks} object.
     */
    public ActivityTrackerProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(ActivityTracker.class), null, null);
    }

    /**
     * The activity passed in, kept so each invoke resolves against its Koin context.
     */
    public final ComponentCallbacks callbacks;
}
