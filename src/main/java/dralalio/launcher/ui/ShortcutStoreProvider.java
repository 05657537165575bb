/*
 * Zero-argument lambda that resolves the PageLoader from Koin through the stored
 * ComponentCallbacks. LauncherBaseActivity caches it in a synchronized lazy, so getShortcutStore
 * performs the lookup once and returns the same instance afterwards.
 */
package dralalio.launcher.ui;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import android.content.ComponentCallbacks;

import app.di.PageLoader;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ShortcutStoreProvider extends Lambda implements Function0 {

    /**
     * <p>Constructor for ShortcutStoreProvider.</p>
     *
     * @param componentCallbacks a {@link ComponentCallbacks} object.
     */
    public ShortcutStoreProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Null qualifier and parameters select the default PageLoader definition.
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null);
    }

    public final ComponentCallbacks callbacks;
}
