/*
 * Coroutine body that returns a Boolean telling whether the fixed package was installed by the
 * installer named by a fixed package string. create copies the context into a fresh instance.
 * invoke calls invokeSuspend on that new instance directly, so each call starts from new state.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class InstallerSourceCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public InstallerSourceCheck(Context context, Continuation<? super InstallerSourceCheck> d) {
        super(2, (Continuation) d);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> resultCallback4) {
        return (Continuation<Unit>) (Continuation) new InstallerSourceCheck(this.context, (Continuation) resultCallback4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstallerSourceCheck) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        Context context = this.context;
        PackageManager manager = context.getPackageManager();

        String installerPackage;
        // On the newer path, the initiating package of the install source is read, and a missing
        // package yields null. Otherwise the older getInstallerPackageName call is used.
        if (BuildFlags.isApi30) {
            try {
            installerPackage = manager.getInstallSourceInfo("dralalio.launcher").getInitiatingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                installerPackage = null;
            }
        } else {
            installerPackage = manager.getInstallerPackageName("dralalio.launcher");
        }

        // areEqual accepts a null installer and returns false rather than throwing.
        return Intrinsics.areEqual(installerPackage, "com.android.vending");
    }
}
