package app.di;

public final class SettingsScreenFactory extends LambdaBase implements Function2 {
    public static final SettingsScreenFactory INSTANCE = new SettingsScreenFactory();

    public SettingsScreenFactory() {
        super(2);
    }

    // Builds the settings screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope2 $this$single = (Scope2) o;
        return new SettingsScreen((DialogRenderer) $this$single.resolve(null, TypeTokens.keyOf(DialogRenderer.class), null), (CoroutineScope3) $this$single.resolve(null, TypeTokens.keyOf(CoroutineScope3.class), null));
    }
}
