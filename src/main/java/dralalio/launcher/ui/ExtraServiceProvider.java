/*
 * Zero-argument lambda that resolves the ActionCallback binding from Koin through the stored
 * ComponentCallbacks. LauncherBaseActivity stores it in the synchronized extraService lazy, so the
 * lookup happens only on that field's first getValue.
 */
package dralalio.launcher.ui;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import android.content.ComponentCallbacks;

import app.di.ActionCallback;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ExtraServiceProvider extends Lambda implements Function0 {

    /**
     * <p>Constructor for ExtraServiceProvider.</p>
     *
     * @param componentCallbacks a {@link ComponentCallbacks} object.
     */
    public ExtraServiceProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // No qualifier or parameters, so Koin supplies its default ActionCallback definition.
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(ActionCallback.class), null, null);
    }

    public final ComponentCallbacks callbacks;
}
