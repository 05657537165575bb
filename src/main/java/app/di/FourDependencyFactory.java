package app.di;

public final class FourDependencyFactory extends Lambda implements Function2 {
    public static final FourDependencyFactory INSTANCE = new FourDependencyFactory();

    public FourDependencyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        final DialogState dialogState = (DialogState) scope.get(null, Reflection.getKotlinClass(DialogState.class), null);
        final Ticker softKeyboardObserver = (Ticker) scope.get(null, Reflection.getKotlinClass(Ticker.class), null);
        return new ServiceBundle(dialogState, softKeyboardObserver, (EventBus) scope.get(null, Reflection.getKotlinClass(EventBus.class), null), (OnboardingState) scope.get(null, Reflection.getKotlinClass(OnboardingState.class), null));
    }
}
