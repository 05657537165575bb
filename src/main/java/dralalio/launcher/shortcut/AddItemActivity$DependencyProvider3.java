/*
 * Provider lambda that resolves a CacheStore4 from the Koin container of the activity passed in,
 * for use as a lazy dependency of AddItemActivity.
 */
package dralalio.launcher.shortcut;

import android.content.ComponentCallbacks;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.di.CacheStore4;

public final class AddItemActivity$DependencyProvider3 extends Lambda implements Function0 {
    public final ComponentCallbacks activity;

    public AddItemActivity$DependencyProvider3(ComponentCallbacks componentCallbacks) {
        // Zero arity for Function0.
        super(0);
        this.activity = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Default definition lookup, with no qualifier and no parameters; nothing runs until the
        // wrapping Lazy is first read.
        return ComponentCallbackExtKt.getKoin(this.activity).get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
    }
}
