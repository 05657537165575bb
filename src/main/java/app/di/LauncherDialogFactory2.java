package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class LauncherDialogFactory2 extends Lambda implements BinaryFunction {
    public static final LauncherDialogFactory2 INSTANCE = new LauncherDialogFactory2();

    public LauncherDialogFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        DialogHost dialogHost = (DialogHost) scope.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null);
        SharedPreferences sharedPreferences = (SharedPreferences) scope.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null);
        PageLoader pageLoader = (PageLoader) scope.get(null, Reflection.getOrCreateKotlinClass(PageLoader.class), null);
        return new IconPackSettings(dialogHost, sharedPreferences, pageLoader, (ActivityInfoResolver) scope.get(null, Reflection.getOrCreateKotlinClass(ActivityInfoResolver.class), null), (LauncherSettings) scope.get(null, Reflection.getOrCreateKotlinClass(LauncherSettings.class), null), (DialogRenderer) scope.get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null), (ActionRunner) scope.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null), (AppRegistry) scope.get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null), (CacheStore4) scope.get(null, Reflection.getOrCreateKotlinClass(CacheStore4.class), null));
    }
}
