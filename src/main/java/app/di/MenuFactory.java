package app.di;

public final class MenuFactory extends LambdaBase
        implements Function2<Scope2, ParametersHolder, TrialViewModel> {
    public static final MenuFactory INSTANCE = new MenuFactory();

    public MenuFactory() {
        super(2);
    }

    @Override
    public final TrialViewModel invoke(Scope2 scope, ParametersHolder params) {
        return new TrialViewModel(
                (ActionRunner) scope.get(null, TypeTokens.get(ActionRunner.class), null),
                (Clock3) scope.get(null, TypeTokens.get(Clock3.class), null),
                (HapticSettings) scope.get(null, TypeTokens.get(HapticSettings.class), null));
    }
}
