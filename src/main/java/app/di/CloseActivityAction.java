package app.di;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.LauncherBaseActivity;

/**
 * Suspend action that closes a launcher activity: settings screens always finish, and other
 * activities handle a back press unless finishOnly is set.
 */
public final class CloseActivityAction extends SuspendLambda implements Function2 {

    public Object activity;

    public final boolean finishOnly;

    public CloseActivityAction(boolean finishOnly, ResultCallback4<? super CloseActivityAction> $completion) {
        super(2, $completion);
        this.finishOnly = finishOnly;
    }

    @Override
    public final ResultCallback4<Unit> create(Object activity, ResultCallback4<?> $completion) {
        // Each call gets a fresh copy bound to its activity, so the shared template instance never
        // holds a receiver.
        CloseActivityAction abstract_suspend_lambda = new CloseActivityAction(this.finishOnly, (ResultCallback4) $completion);
        abstract_suspend_lambda.activity = activity;
        return (ResultCallback4) abstract_suspend_lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a LauncherBaseActivity, or the cast throws.
        CloseActivityAction $this$suspendAction = (CloseActivityAction) (Object) create(
                (LauncherBaseActivity) p1,
                (ResultCallback4) p2
        );
        return $this$suspendAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecks.throwOnFailure($result);
        LauncherBaseActivity activity = (LauncherBaseActivity) this.activity;

        // SettingsActivity finishes whatever finishOnly says.
        if (activity instanceof SettingsActivity) {
            activity.finish();
        } else if (!this.finishOnly) {
            activity.consumesBackPress();
        }

        return Unit.INSTANCE;
    }
}
