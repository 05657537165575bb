package app.di;

/** Passes the entry to the click callback, if there is one. */
public final class DialogClickAction extends SuspendLambda implements Function3 {
    public final Function1<ChangelogEntry, Unit> $action;
    public final ChangelogEntry $view;

    public DialogClickAction(Function1<? super ChangelogEntry, Unit> function1, ChangelogEntry changelogEntry, ResultCallback4<? super DialogClickAction> resultCallback4) {
        super(3, (ResultCallback4) resultCallback4);
        this.$action = (Function1<ChangelogEntry, Unit>) function1;
        this.$view = changelogEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new DialogClickAction(this.$action, this.$view, (ResultCallback4) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Function1<ChangelogEntry, Unit> function1 = this.$action;
        if (function1 != null) {
            function1.invoke(this.$view);
        }
        return Unit.INSTANCE;
    }
}
