package app.di;

public final class ChainFactory extends LambdaBase implements TwoArgFunction {

    public static final ChainFactory INSTANCE = new ChainFactory();

    public ChainFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        OnboardingState onboardingState = (OnboardingState) scope2.get(null, TypeTokens.get(OnboardingState.class), null);
        DialogPresenter dialogPresenter = (DialogPresenter) scope2.get(null, TypeTokens.get(DialogPresenter.class), null);
        ClockSource2 clockSource2 = (ClockSource2) scope2.get(null, TypeTokens.get(ClockSource2.class), null);
        HapticSettings hapticSettings = (HapticSettings) scope2.get(null, TypeTokens.get(HapticSettings.class), null);
        ThemeSettings themeSettings = (ThemeSettings) scope2.get(null, TypeTokens.get(ThemeSettings.class), null);
        return new OnboardingFlow(onboardingState, dialogPresenter, clockSource2, hapticSettings, themeSettings);
    }
}
