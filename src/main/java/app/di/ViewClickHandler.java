package app.di;

public final class ViewClickHandler extends SuspendLambda implements ThreeArgFunction {
    public final ErrorHandler owner;

    public ViewClickHandler(ErrorHandler owner, ResultCallback4<? super ViewClickHandler> resultCallback4) {
        super(3, (ResultCallback4) resultCallback4);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.owner.connectivity.reload();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dialog, Object anchor, Object continuation) {
        return new ViewClickHandler(this.owner, (ResultCallback4) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
