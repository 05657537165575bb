package app.di;

public final class ServiceResolverFunction extends LambdaBase implements Function0 {
    public final Scope2 resolver;

    public ServiceResolverFunction(Scope2 scope2) {
        super(0);
        this.resolver = scope2;
    }

    /**
     * Resolves OnboardingState from the scope each time it is invoked, passing null for the other
     * two resolve arguments.
     */
    @Override
    public final Object invoke() {
        ServiceKey keyOf = TypeKeys.keyOf(OnboardingState.class);
        return (OnboardingState) this.resolver.resolve(null, keyOf, null);
    }
}
