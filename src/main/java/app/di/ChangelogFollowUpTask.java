package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * What follows a dismissed changelog (ChangelogManager.onChangelogSeen, half the time): the rate prompt. The
 * manager's logger is the rate prompt (CacheStore2, RatePromptManager), whose load() checks whether a prompt is due
 * and then asks for the in-app review.
 */
public final class ChangelogFollowUpTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangelogManager manager;
    public int label;

    public ChangelogFollowUpTask(ChangelogManager manager, Continuation<? super ChangelogFollowUpTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ChangelogFollowUpTask(this.manager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChangelogFollowUpTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.manager.logger.load(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
