/*
 * Koin factory for DialogViewModel. invoke treats its first argument as the Koin Scope and
 * resolves six dependencies from it, one per Kotlin class, with neither qualifier nor parameters.
 * These are DialogHost, AppRegistry, ActionRunner, IconCache, Navigator and Context.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;

public final class DialogViewModelFactory extends Lambda implements Function2 {
    public static final DialogViewModelFactory INSTANCE = new
            DialogViewModelFactory();

    public DialogViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        // Arguments are positional, so this order must match the DialogViewModel constructor. If
        // any type is missing from the scope, the whole creation fails before the constructor
        // runs.
        return new DialogViewModel((DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
                (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
                (ActionRunner) scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
                (IconCache) scope.get(JvmClassMappingKt.getKotlinClass(IconCache.class), null, null),
                (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
