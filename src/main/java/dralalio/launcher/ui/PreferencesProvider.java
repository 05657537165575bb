/*
 * Zero-argument lambda that fetches the SharedPreferences bound in Koin, using the stored
 * ComponentCallbacks to reach the container. LauncherBaseActivity reads it through a synchronized
 * lazy during the boot state check in onCreate.
 */
package dralalio.launcher.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class PreferencesProvider extends Lambda implements Function0 {

    /**
     * <p>Constructor for PreferencesProvider.</p>
     *
     * @param componentCallbacks a {@link ComponentCallbacks} object.
     */
    public PreferencesProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // No qualifier, so the default SharedPreferences binding is returned.
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
    }

    public final ComponentCallbacks callbacks;
}
