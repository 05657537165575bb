/*
 * Koin definition that builds a LockScreenController from five dependencies resolved eagerly from
 * the calling scope plus one deferred value. The eager ones are looked up in turn before
 * construction, so a missing definition fails the whole factory; the deferred one is wrapped in a
 * Kotlin Lazy and resolved only when the controller first reads it.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.lock_screen.LockScreenController;

public final class LockScreenFactory extends Lambda implements Function2 {
    public static final LockScreenFactory INSTANCE = new LockScreenFactory();

    public LockScreenFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object companion = LockScreenController.Companion;
        Object coroutineScope = scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
        Object context = scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        Object preferences = scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        Object registry = scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null);
        Object dialogHost = scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
        // Value resolved lazily from this scope
        LazyScopeAdapter adapter = new LazyScopeAdapter(scope);
        // LazyKt.lazy with one argument uses synchronized mode: the adapter runs on the first read
        // of value, guarded by a lock, and a successful result is cached for all later reads.
        Lazy lazyValue = LazyKt.lazy(adapter);
        return new LockScreenController((CoroutineScope) coroutineScope, (Context) context, (SharedPreferences) preferences, (AppRegistry) registry, (DialogHost) dialogHost, lazyValue);
    }
}
