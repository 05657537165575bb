/*
 * Zero-argument lambda that fetches the DialogHost from Koin via the stored ComponentCallbacks.
 * LauncherBaseActivity caches the result in a synchronized lazy, so the first getDialogManager
 * call does the lookup and later back, create and start handling reuse it.
 */
package dralalio.launcher.ui;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import dralalio.launcher.dialog.DialogHost;

public final class DialogManagerProvider extends Lambda implements Function0 {

    /**
     * <p>Constructor for DialogManagerProvider.</p>
     *
     * @param componentCallbacks a {@link ComponentCallbacks} object.
     */
    public DialogManagerProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
    }

    public final ComponentCallbacks callbacks;
}
