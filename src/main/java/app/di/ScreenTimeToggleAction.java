package app.di;

public final class ScreenTimeToggleAction extends Lambda implements Function1 {
    public final OnboardingManager scope;

    public ScreenTimeToggleAction(final OnboardingManager scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o) {
        final long n = ((Number) o).longValue();
        if (n == 32768L) {
            final OnboardingManager onboardingManager = this.scope;
            // This flag is only set when the resolved holder has a value
            if (((CoroutineScopeHolder) (((Object) onboardingManager instanceof BeanDefinitionHolder) ? ((BeanDefinitionHolder) (Object) onboardingManager).getScope() : PlatformTools.defaultContext.get().scope.root).get(null, TypeTokens.typeOf(CoroutineScopeHolder.class), null)).getValue() != null) {
                this.scope.setFlag(false, n);
            }
        }
        else {
            this.scope.setFlag(false, n);
        }
        return Unit.INSTANCE;
    }
}
