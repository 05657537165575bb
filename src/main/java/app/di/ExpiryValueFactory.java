package app.di;

public final class ExpiryValueFactory extends LambdaBase implements Function2 {
    public static final ExpiryValueFactory INSTANCE = new ExpiryValueFactory();

    public ExpiryValueFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return ((SaveContext) scope2.resolve(null, TypeKeys.get(SaveContext.class), null)).settings;
    }
}
