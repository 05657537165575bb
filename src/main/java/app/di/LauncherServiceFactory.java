package app.di;

public final class LauncherServiceFactory extends Lambda implements Function2 {
    public static final LauncherServiceFactory INSTANCE = new LauncherServiceFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        return new ListenerHolder((PurchaseSheet.Payload) _this.get(null, Reflection.getOrCreateKotlinClass(PurchaseSheet.Payload.class), null));
    }

    public LauncherServiceFactory() {
        super(2);
    }
}
