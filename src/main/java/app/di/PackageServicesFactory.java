/*
 * Creates a ShortcutRepository from ten scope lookups, including a CoroutineScope,
 * SharedPreferences and the platform PackageManager. INSTANCE is a stateless two-argument function
 * that casts its first argument to a Koin Scope and resolves each constructor argument by class.
 * Database, Serializer and ModelApi are also requested by CoreServicesFactory2; whether both
 * receive one object depends on how the scope defines those types.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class PackageServicesFactory extends Lambda implements Function2 {
    public static final PackageServicesFactory INSTANCE = new PackageServicesFactory();

    public PackageServicesFactory() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the shortcut repository from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope = (Scope) scopeArg;
        // Each cast must match the type bound in the scope; a mismatched binding throws
        // ClassCastException before the repository is constructed.
        return new ShortcutRepository(
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
                (Serializer) scope.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null),
                (AppSetup) scope.get(JvmClassMappingKt.getKotlinClass(AppSetup.class), null, null),
                (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
                (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
                (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
                (ClockProvider) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null),
                (PackageManager) scope.get(JvmClassMappingKt.getKotlinClass(PackageManager.class), null, null)
        );
    }
}
