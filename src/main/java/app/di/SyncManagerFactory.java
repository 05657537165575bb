/*
 * Serves as a Koin definition body that builds a FontManager from nine dependencies, each resolved
 * from the scope passed to invoke by Kotlin class with no qualifier or parameters. The shared
 * INSTANCE declares no instance fields, and each invoke returns a newly built FontManager.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class SyncManagerFactory extends Lambda implements Function2 {
    public static final SyncManagerFactory INSTANCE = new SyncManagerFactory();

    public SyncManagerFactory() {
        // The 2 passed up is the arity the Kotlin Lambda base reports for invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        // Arguments are fetched in the order listed, and a missing binding for any of them makes
        // get throw before the constructor runs, so no partly wired FontManager is returned.
        FontManager fontManager = new FontManager(
            (CoroutineScope) module.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (Context) module.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
            (SharedPreferences) module.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
            (AppLifecycle) module.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
            (DialogHost) module.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
            (AppRegistry) module.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
            (ActionRunner) module.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
            (Navigator) module.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
            (AnalyticsTracker2) module.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null)
        );
        return fontManager;
    }
}
