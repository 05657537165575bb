/*
 * Produces a PermissionManager from a Context, AppLifecycle, DialogHost, PackageManager and
 * CacheStore4, all resolved by type from the invoking Koin scope. The PackageManager comes from
 * whatever definition the scope holds for that type, not from the Context passed alongside it.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.pm.PackageManager;
import dralalio.launcher.dialog.DialogHost;

public final class PackageManagerFactory extends Lambda
        implements Function2 {
    public static final PackageManagerFactory INSTANCE = new PackageManagerFactory();

    public PackageManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the first argument fails with ClassCastException if the lambda is invoked with
        // anything other than a Koin scope.
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new PermissionManager((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (AppLifecycle) single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (DialogHost) single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (PackageManager) single.get(JvmClassMappingKt.getKotlinClass(PackageManager.class), null, null), (CacheStore4) single.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null));
    }
}
