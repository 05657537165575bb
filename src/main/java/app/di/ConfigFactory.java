package app.di;

public final class ConfigFactory extends Lambda implements Function2 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return ((ConfigHolder) $this$single.get(null, Reflection.getOrCreateKotlinClass(ConfigHolder.class), null)).preferences;
    }
}
