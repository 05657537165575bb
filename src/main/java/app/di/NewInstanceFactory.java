package app.di;

public final class NewInstanceFactory extends LambdaBase implements Function0 {
    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    public NewInstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateHolder();
    }
}
