package app.di;

public final class ClickCallbackAction extends LambdaBase implements SingleArgFunction {

    public final NoArgFunction<VoidResult> callback;

    public ClickCallbackAction(NoArgFunction<VoidResult> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke();
        return VoidResult.INSTANCE;
    }
}
