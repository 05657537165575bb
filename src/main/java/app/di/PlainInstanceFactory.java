package app.di;

public final class PlainInstanceFactory extends Lambda implements Function2<Scope, ParametersHolder, PlainInstance> {
    public static final PlainInstanceFactory INSTANCE = new PlainInstanceFactory();

    public PlainInstanceFactory() {
        super(2);
    }

    @Override
    public final PlainInstance invoke(Scope scope, ParametersHolder params) {
        return new PlainInstance();
    }
}
