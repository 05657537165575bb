package app.di;

public final class LauncherDialogFactory extends Lambda implements Function2 {
    public static final LauncherDialogFactory INSTANCE = new LauncherDialogFactory();

    public LauncherDialogFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new SubscriptionStateHolder((PurchaseSheet.Payload) scope.get(null, Reflection.getKotlinClass(PurchaseSheet.Payload.class), null));
    }
}
