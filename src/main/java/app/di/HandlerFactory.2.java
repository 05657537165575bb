package app.di;

public final class HandlerFactory extends LambdaBase implements Function2 {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        BroadcastRouter broadcastRouter = new BroadcastRouter(
            (DialogRenderer) module.resolve(null, Typeable.typeOf(DialogRenderer.class), null)
        );
        return broadcastRouter;
    }
}
