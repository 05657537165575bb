package app.di;

import android.content.Context;
import android.content.pm.PackageManager;
import dralalio.launcher.dialog.DialogHost;

public final class PackageManagerFactory extends LambdaBase
        implements Function2 {
    public static final PackageManagerFactory INSTANCE = new PackageManagerFactory();

    public PackageManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 single = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new PermissionManager((Context) single.get(null, TypeKeys.get(Context.class), null), (AppLifecycle) single.get(null, TypeKeys.get(AppLifecycle.class), null), (DialogHost) single.get(null, TypeKeys.get(DialogHost.class), null), (PackageManager) single.get(null, TypeKeys.get(PackageManager.class), null), (CacheStore4) single.get(null, TypeKeys.get(CacheStore4.class), null));
    }
}
