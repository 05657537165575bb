/*
 * Assembles LauncherDialogs for Koin from nine dependencies looked up by type in the resolving
 * scope. They cover dialog hosting, shared preferences, page loading, activity resolution, model
 * access, navigation, action running, the app registry and a cache store. The factory holds no
 * state and is shared through INSTANCE.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class LauncherDialogFactory2 extends Lambda implements Function2 {
    public static final LauncherDialogFactory2 INSTANCE = new LauncherDialogFactory2();

    public LauncherDialogFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        // Lookups run in constructor-argument order. The first type with no binding stops the
        // whole build with a Koin resolution error, so the dependencies after it are never
        // fetched.
        DialogHost dialogHost = (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
        SharedPreferences sharedPreferences = (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        PageLoader pageLoader = (PageLoader) scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null);
        // The last six dependencies are resolved inline while the constructor arguments are
        // evaluated left to right, so lookup order still follows parameter order.
        return new LauncherDialogs(dialogHost, sharedPreferences, pageLoader, (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null), (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null), (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (ActionRunner) scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null), (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null));
    }
}
