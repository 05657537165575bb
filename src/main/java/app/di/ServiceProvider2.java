/*
 * Resolves OnboardingState from the held scope on each invoke, with no qualifier and no
 * parameters.
 */
package app.di;

public final class ServiceProvider2 extends LambdaBase implements Function0 {
    public final Scope2 scope;

    public ServiceProvider2(Scope2 scope2) {
        super(0);
        this.scope = scope2;
    }

    @Override
    public final Object invoke() {
        ServiceKey serviceKey = TypeTokens.of(OnboardingState.class);
        return (OnboardingState) this.scope.get(null, serviceKey, null);
    }
}
