package app.di;

// Resolves each dependency from the scope and builds a WorkerPool.
public final class NotificationServicesFactory
        extends FunctionBase
        implements TwoArgFunction {
    public static final NotificationServicesFactory INSTANCE = new NotificationServicesFactory();

    public NotificationServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        return new WorkerPool((WorkerPoolConfig.Payload) scope.get(null, TypeRefs.forClass(WorkerPoolConfig.Payload.class), null), (Saver) scope.get(null, TypeRefs.forClass(Saver.class), null));
    }
}
