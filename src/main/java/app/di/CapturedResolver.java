package app.di;

public final class CapturedResolver extends Lambda implements BinaryFunction {
    public final CoroutineScope3 $resolverRef;

    public CapturedResolver(ResolverRef resolverRef2) {
        super(2);
        this.$resolverRef = resolverRef2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        // Built from the captured scope alone; the resolving scope is not consulted
        return ScopeResolution.resolve(this.$resolverRef);
    }
}
