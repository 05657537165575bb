/*
 * Zero-argument lambda that looks up the AppLifecycle binding in Koin through the stored
 * ComponentCallbacks. LauncherBaseActivity wraps it in a synchronized lazy, so the lookup runs
 * once, on the first getResultHandler call.
 */
package dralalio.launcher.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import android.content.ComponentCallbacks;

import app.di.AppLifecycle;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ActivityResultHandlerProvider extends Lambda implements Function0 {

    /**
     * <p>Constructor for ActivityResultHandlerProvider.</p>
     *
     * @param componentCallbacks a {@link ComponentCallbacks} object.
     */
    public ActivityResultHandlerProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Null qualifier and parameters select the unnamed AppLifecycle definition.
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
    }

    public final ComponentCallbacks callbacks;
}
