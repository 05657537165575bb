package app.di;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reports whether this app was installed by com.android.vending.
 */
public final class InstallerSourceCheck extends SuspendLambda implements Function2 {
    public final Context context;

    public InstallerSourceCheck(Context context, ResultCallback4<? super InstallerSourceCheck> d) {
        super(2, (ResultCallback4) d);
        this.context = context;
    }

    @Override
    public final ResultCallback4<Unit> create(Object obj, ResultCallback4<?> resultCallback4) {
        return (ResultCallback4<Unit>) (ResultCallback4) new InstallerSourceCheck(this.context, (ResultCallback4) resultCallback4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstallerSourceCheck) (Object) create((CoroutineScope3) obj, (ResultCallback4) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        Context context = this.context;
        PackageManager manager = context.getPackageManager();

        String installerPackage;
        // The build flag chooses between the initiating package name and the older installer
        // package name lookup.
        if (BuildFlags.useInstallerPackage) {
            installerPackage = InstallerInfo.from(manager).getInitiatingPackageName();
        } else {
            installerPackage = manager.getInstallerPackageName("dralalio.launcher");
        }

        // The equality check tolerates null, so a missing installer name yields false rather than
        // an exception.
        return ObjectsUtils.areEqual(installerPackage, "com.android.vending");
    }
}
