/*
 * Suspend action run against a launcher activity. A settings activity is always finished. Any
 * other activity gets consumesBackPress called unless finishOnly is set, in which case nothing
 * happens. invoke builds a fresh copy through create, so each call has its own activity field, and
 * then runs the body at once.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.LauncherBaseActivity;

public final class CloseActivityAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to LauncherBaseActivity.
     */
    public Object activity;

    public final boolean finishOnly;

    public CloseActivityAction(boolean finishOnly, Continuation<? super CloseActivityAction> $completion) {
        super(2, (Continuation) $completion);
        this.finishOnly = finishOnly;
    }

    @Override
    public final Continuation<Unit> create(Object activity, Continuation<?> $completion) {
        // Builds a new instance rather than reusing this one, keeping finishOnly and binding the
        // given activity.
        CloseActivityAction abstract_suspend_lambda = new CloseActivityAction(this.finishOnly, (Continuation) $completion);
        abstract_suspend_lambda.activity = activity;
        return (Continuation) abstract_suspend_lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CloseActivityAction $this$suspendAction = (CloseActivityAction) (Object) create(
                (LauncherBaseActivity) p1,
                (Continuation) p2
        );
        return $this$suspendAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed result is a failure, before the activity is touched.
        ResultKt.throwOnFailure($result);
        LauncherBaseActivity activity = (LauncherBaseActivity) this.activity;

        // Checked first, so finishOnly has no effect on a SettingsActivity.
        if (activity instanceof SettingsActivity) {
            activity.finish();
        } else if (!this.finishOnly) {
            activity.consumesBackPress();
        }

        return Unit.INSTANCE;
    }
}
