/*
 * Zero-argument lambda that resolves the PermissionChecker from Koin through the stored
 * ComponentCallbacks. LauncherBaseActivity holds it in a synchronized lazy, first read when a
 * non-empty, matching permission result must be forwarded.
 */
package dralalio.launcher.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import android.content.ComponentCallbacks;

import app.di.PermissionChecker;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class PermissionHandlerProvider extends Lambda implements Function0 {

    /**
     * <p>Constructor for PermissionHandlerProvider.</p>
     *
     * @param componentCallbacks a {@link ComponentCallbacks} object.
     */
    public PermissionHandlerProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Null qualifier and parameters pick the unnamed PermissionChecker definition.
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null);
    }

    public final ComponentCallbacks callbacks;
}
