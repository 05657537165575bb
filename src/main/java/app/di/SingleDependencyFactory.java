package app.di;

public final class SingleDependencyFactory extends Lambda implements Function2 {
    public static final SingleDependencyFactory INSTANCE = new SingleDependencyFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        return new Loader((AppListBase.Dependencies) _this.get(null, Reflection.getOrCreateKotlinClass(AppListBase.Dependencies.class), null));
    }

    public SingleDependencyFactory() {
        super(2);
    }
}
