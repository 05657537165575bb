package app.di;

public final class SyncServicesFactory extends ArityLambda implements Function2 {
    public static final SyncServicesFactory INSTANCE = new SyncServicesFactory();

    public SyncServicesFactory() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the job scheduler from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope = (Scope2) scopeArg;
        return new JobScheduler(
                (ComponentRegistry.Factory) scope.get(null, TypeTokens.keyOf(ComponentRegistry.Factory.class), null),
                (AppDispatchers) scope.get(null, TypeTokens.keyOf(AppDispatchers.class), null),
                (JobRunner) scope.get(null, TypeTokens.keyOf(JobRunner.class), null),
                (ListAdapter) scope.get(null, TypeTokens.keyOf(ListAdapter.class), null)
        );
    }
}
