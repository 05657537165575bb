/*
 * Runnable that does one of three jobs chosen by kind. Kind 0 recreates an activity, 1 tears down
 * a theme draft view, and any other value applies the animator interpolator to an indicator view.
 * The payload is cast to the type each kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final Object payload;

    public LifecycleTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int relaunched;
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                Activity activity = (Activity) obj;
                // Nothing is done for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                Class<?> activityThreadClass = RecreateHelper.activityThreadClass;
                // On API 28 and later the reflective path is skipped and recreate is called
                // directly.
                if (sdkInt < 28) {
                    boolean z = sdkInt == 26 || sdkInt == 27;
                    Method method = RecreateHelper.relaunchMethod;
                    // Relaunch through reflection where possible, else fall back to a plain recreate
                    if ((!z || method != null) && (RecreateHelper.resumedField != null || RecreateHelper.stoppedField != null)) {
                        try {
                            Object token = RecreateHelper.activitiesField.get(activity);
                            // If the token or the receiver read by reflection is null, relaunched
                            // stays 0 and the plain recreate below runs.
                            if (token == null) {
                                relaunched = 0;
                            } else {
                                Object receiver = RecreateHelper.instancesField.get(activity);
                                if (receiver == null) {
                                    relaunched = 0;
                                } else {
                                    Application application = activity.getApplication();
                                    RecreateHelper.LifecycleCallbacks lifecycleCallbacks = new RecreateHelper.LifecycleCallbacks(activity);
                                    // Callbacks are registered before the relaunch and a
                                    // FieldAssigner holding the token is queued on the main
                                    // handler. The finally block queues their removal even when
                                    // the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    Handler handler = RecreateHelper.mainHandler;
                                    handler.post(new FieldAssigner(lifecycleCallbacks, token));
                                    boolean z2 = sdkInt == 26 || sdkInt == 27;
                                    try {
                                        if (z2) {
                                            // On API 26 and 27 the relaunch method is invoked on
                                            // the receiver with the token, nulls, zero and false
                                            // flags. Older levels call recreate while the
                                            // callbacks are registered.
                                            method.invoke(receiver, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new UnregisterCallbacksTask(application, lifecycleCallbacks));
                                    }
                                    relaunched = 1;
                                }
                            }
                        } catch (Throwable unused) {
                            // Any reflective failure counts as not relaunched, so the fallback
                            // recreate runs.
                            relaunched = 0;
                        }
                        if (relaunched != 0) {
                            return;
                        }
                    }
                }
                activity.recreate();
                return;
            case 1:
                ThemeDraftJson themeDraft = (ThemeDraftJson) obj;
                themeDraft.recyclerView.setAdapter(null);
                themeDraft.container.removeView(themeDraft.root);
                ActiveCheck.setPreferences(themeDraft.preferences, null);
                return;
            default:
                IndicatorHolder indicatorHolder = (IndicatorHolder) obj;
                Interpolator2 interpolator2 = AnimatorConfig.interpolator;
                AnimatorConfig.setInterpolator(indicatorHolder.indicatorView);
                return;
        }
    }
}
