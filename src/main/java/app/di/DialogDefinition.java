package app.di;

import dralalio.launcher.dialog.BaseDialog.DialogPayload;

/**
 * Definicja DI — tworzy ClipboardBridge z zależności pobranych ze scope.
 */
public final class DialogDefinition extends ArityLambda implements Function2 {

    public DialogDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope2 $this$factory = (Scope2) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new ClipboardBridge(
            (DialogPayload) $this$factory.get(null, TypeTokens.keyOf(DialogPayload.class), null),
            (AppLifecycle) $this$factory.get(null, TypeTokens.keyOf(AppLifecycle.class), null),
            (DialogOptions) $this$factory.get(null, TypeTokens.keyOf(DialogOptions.class), null),
            (DialogRenderer) $this$factory.get(null, TypeTokens.keyOf(DialogRenderer.class), null)
        );
    }
    
    public static final DialogDefinition instance = new DialogDefinition();
    
}
