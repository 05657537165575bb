/*
 * Suspend lambda that resolves a package through the host's storage and package manager, then
 * pairs the result with the app's icon. create copies the captured host, package name and callback
 * into a fresh instance for each continuation. invoke runs that copy's body at once with Unit.
 */
package app.di;

import android.content.pm.PackageManager;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.DataRepository;
import app.ResultHelper;
import kotlin.Pair;

public final class ResolveActivityCoroutine extends SuspendLambda implements Function2 {

    public final DataRepository host;
    public final String packageName;
    public final DialogHostContext callback;

    public ResolveActivityCoroutine(DataRepository host, String packageName, DialogHostContext callback, Continuation<? super ResolveActivityCoroutine> completion) {
        super(2, (Continuation) completion);
        this.host = host;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.packageName;
        DialogHostContext context = this.callback;
        return (Continuation) new ResolveActivityCoroutine(this.host, str, context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveActivityCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed value that carries a failure is rethrown before any lookup runs.
        ResultHelper.checkFailure(obj);
        PackageQuery storage = this.host.storage;
        PackageManager packageManager = this.host.packageManager;
        String str = this.packageName;
        IconPackDescriptor resolveInfo = storage.resolve(packageManager, str);
        // A package that cannot be resolved gives null and skips the icon load.
        if (resolveInfo == null) return null;
        BitmapInfo loadAppIcon = this.host.loadAppIcon(this.callback.getContext(), str);
        return new Pair(resolveInfo, loadAppIcon);
    }
}
