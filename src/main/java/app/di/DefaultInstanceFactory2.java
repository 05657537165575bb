package app.di;

public final class DefaultInstanceFactory2 extends Lambda implements BinaryFunction {
    public static final DefaultInstanceFactory2 INSTANCE = new DefaultInstanceFactory2();

    public DefaultInstanceFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        return new HomeLauncherController();
    }
}
