package app.di;

/**
 * Definicja DI — tworzy Workspace z zależności pobranych ze scope.
 */
public final class WorkspaceDefinition extends ArityLambda implements Function2 {

    public WorkspaceDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope2 $this$single = (Scope2) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new Workspace(
            (TimeTextFormatter) $this$single.get(null, TypeTokens.keyOf(TimeTextFormatter.class), null),
            (CoroutineScope3) $this$single.get(null, TypeTokens.keyOf(CoroutineScope3.class), null),
            (AppRegistry) $this$single.get(null, TypeTokens.keyOf(AppRegistry.class), null),
            (AppLifecycle) $this$single.get(null, TypeTokens.keyOf(AppLifecycle.class), null),
            (PermissionChecker) $this$single.get(null, TypeTokens.keyOf(PermissionChecker.class), null),
            (ProcessSession) $this$single.get(null, TypeTokens.keyOf(ProcessSession.class), null),
            (EventBus2) $this$single.get(null, TypeTokens.keyOf(EventBus2.class), null),
            (ActionRunner) $this$single.get(null, TypeTokens.keyOf(ActionRunner.class), null)
        );
    }
    
    public static final WorkspaceDefinition instance = new WorkspaceDefinition();
    
}
