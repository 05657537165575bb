package app.di;

public final class PreferenceBundleProvider extends LambdaBase implements Function2<Scope2, ParametersHolder, PreferenceBundle> {
    public static final PreferenceBundleProvider INSTANCE = new PreferenceBundleProvider();

    public PreferenceBundleProvider() {
        super(2);
    }

    @Override
    public PreferenceBundle invoke(Scope2 factory, ParametersHolder parameters) {
        return new PreferenceBundle(
                (DialogRenderer) factory.get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null),
                (SettingsStore) factory.get(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null)
        );
    }
}
