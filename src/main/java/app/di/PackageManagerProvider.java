package app.di;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagerProvider extends LambdaBase
        implements Function2 {
    public static final PackageManagerProvider INSTANCE = new PackageManagerProvider();

    public PackageManagerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 single = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        PackageManager packageManager = ((Context) single.get(null, TypeKeys.get(Context.class), null)).getPackageManager();
        return packageManager;
    }
}
