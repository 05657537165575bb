package app.di;

import android.view.View;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class PopupLaunchContinuation extends SuspendLambda
        implements Function3 {
    public final DataRepository scope;
    public final LauncherScreen launcher;

    public PopupLaunchContinuation(DataRepository scope,
            LauncherScreen launcher,
            ResultCallback4<? super PopupLaunchContinuation> continuation) {
        super(3, (ResultCallback4) continuation);
        this.scope = scope;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object dialogArg, Object viewArg, Object continuationArg) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
        View view = (View) viewArg;
        ResultCallback4 continuation = (ResultCallback4) continuationArg;
        PopupLaunchContinuation next =
                new PopupLaunchContinuation(this.scope,
                        this.launcher,
                        continuation);
        return next.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        this.scope.showAutoRestoreOptions(this.launcher);
        return Unit.INSTANCE;
    }
}
