package app.di;

public final class WidgetScreenFactory extends LambdaBase implements Function2 {
    public static final WidgetScreenFactory INSTANCE = new WidgetScreenFactory();

    public WidgetScreenFactory() {
        super(2);
    }

    // Builds the pro state holder from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope2 s = (Scope2) o;
        return new ProStateHolder((LauncherHost.Controller) s.resolve(null, TypeTokens.keyOf(LauncherHost.Controller.class), null));
    }
}
