package app.di;

public final class WorkspaceControllerFactory extends Lambda implements Function2 {
    public static final WorkspaceControllerFactory INSTANCE = new WorkspaceControllerFactory();

    public WorkspaceControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new WorkspaceController((VisibilityState.AppModuleComponent) scope.get(null, Reflection.getKotlinClass(VisibilityState.AppModuleComponent.class), null), (SettingsStore) scope.get(null, Reflection.getKotlinClass(SettingsStore.class), null), (ServiceInstance) scope.get(null, Reflection.getKotlinClass(ServiceInstance.class), null));
    }
}
