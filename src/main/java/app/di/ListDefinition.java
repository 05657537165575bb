package app.di;

import dralalio.launcher.dialog.BaseDialog.DialogPayload;

/**
 * Definicja DI — tworzy AppListProvider z zależności pobranych ze scope,
 * w tym z instancji Workspace.
 */
public final class ListDefinition extends ArityLambda implements Function2 {

    public ListDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope2 $this$single = (Scope2) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new AppListProvider(
            (CoroutineScope3) $this$single.get(null, TypeTokens.keyOf(CoroutineScope3.class), null),
            (DialogPayload) $this$single.get(null, TypeTokens.keyOf(DialogPayload.class), null),
            (AppRegistry) $this$single.get(null, TypeTokens.keyOf(AppRegistry.class), null),
            (TimeTextFormatter) $this$single.get(null, TypeTokens.keyOf(TimeTextFormatter.class), null),
            (Workspace) $this$single.get(null, TypeTokens.keyOf(Workspace.class), null)
        );
    }
    
    public static final ListDefinition instance = new ListDefinition();
    
}
