package app.di;

public final class DialogFactory extends LambdaBase implements TwoArgFunction {

    public static final DialogFactory INSTANCE = new DialogFactory();

    public DialogFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        return new PayloadDialog((SecureStore.Payload) scope2.get(null, TypeTokens.get(SecureStore.Payload.class), null));
    }
}
