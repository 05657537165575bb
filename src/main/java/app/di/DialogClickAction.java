/*
 * A three-argument suspend lambda that ignores its first two arguments and uses the third as the
 * continuation. Each call builds a fresh instance carrying the same callback and entry, then runs
 * it at once. The run rethrows any failed resumption result, then passes the entry to the
 * callback.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Passes the entry to the click callback, if there is one. */
public final class DialogClickAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function1<ChangelogEntry, Unit> $action;
    public final ChangelogEntry $view;

    public DialogClickAction(Function1<? super ChangelogEntry, Unit> function1, ChangelogEntry changelogEntry, Continuation<? super DialogClickAction> continuation) {
        super(3, (Continuation) continuation);
        this.$action = (Function1<ChangelogEntry, Unit>) function1;
        this.$view = changelogEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance is created per call so each run gets its own continuation state.
        return new DialogClickAction(this.$action, this.$view, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Function1<ChangelogEntry, Unit> function1 = this.$action;
        // With a null callback the click does nothing but still returns Unit.
        if (function1 != null) {
            function1.invoke(this.$view);
        }
        return Unit.INSTANCE;
    }
}
