/*
 * Acts as a Koin factory body that assembles a LauncherHost2 from eleven dependencies, each
 * fetched from the scope passed to invoke by its Kotlin class with no qualifier or parameters. The
 * shared INSTANCE declares no instance fields, so it can be reused, and every call to invoke
 * builds a new LauncherHost2.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class PageCacheWiringFactory extends Lambda implements Function2 {
    public static final PageCacheWiringFactory INSTANCE = new PageCacheWiringFactory();

    public PageCacheWiringFactory() {
        // Arity two tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        // Java evaluates the arguments left to right, so the lookups happen in the order shown; if
        // any type has no definition in the scope, Koin's get throws before the constructor runs
        // and nothing is returned.
        LauncherHost2 integrationManager = new LauncherHost2(
            (ShortcutStore) module.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null),
            (EventBus) module.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
            (UserHandleHelper) module.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
            (DialogHost) module.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
            (Database) module.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
            (ModelApi) module.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
            (Context) module.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
            (AppRegistry) module.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
            (ActionRunner) module.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
            (SharedPreferences) module.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
            (NetworkProvider) module.get(JvmClassMappingKt.getKotlinClass(NetworkProvider.class), null, null)
        );
        return integrationManager;
    }
}
