package app.di;

public final class ServiceBindingFactory extends Lambda implements Function2 {
    public static final ServiceBindingFactory INSTANCE = new ServiceBindingFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        return new AppEventHandler((Broadcaster) _this.get(null, Reflection.getOrCreateKotlinClass(Broadcaster.class), null), (ActionRunner) _this.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null), (AppListBase.Dependencies) _this.get(null, Reflection.getOrCreateKotlinClass(AppListBase.Dependencies.class), null));
    }

    public ServiceBindingFactory() {
        super(2);
    }
}
