package app.di;

import dralalio.launcher.dialog.BaseDialog;

// Builds a DialogState from the dependencies held by the scope.
public final class DialogServicesFactory extends Lambda implements Function2 {
    public static final DialogServicesFactory INSTANCE
    = new DialogServicesFactory();

    public DialogServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new DialogState((BaseDialog.DialogPayload) typedScope.get(null, Reflection.getOrCreateKotlinClass(BaseDialog.DialogPayload.class), null), (ProfileStore) typedScope.get(null, Reflection.getOrCreateKotlinClass(ProfileStore.class), null), (IconAssistantController) typedScope.get(null, Reflection.getOrCreateKotlinClass(IconAssistantController.class), null), (AppContainer) typedScope.get(null, Reflection.getOrCreateKotlinClass(AppContainer.class), null));
    }
}
