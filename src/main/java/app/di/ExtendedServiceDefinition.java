package app.di;

import dralalio.launcher.dialog.BaseDialog;

// Builds a WallpaperStore from dependencies resolved in the given scope.
public final class ExtendedServiceDefinition extends LambdaBase implements Function2 {
    public static final ExtendedServiceDefinition INSTANCE = new ExtendedServiceDefinition();

    public ExtendedServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new WallpaperStore(
                (BaseDialog.DialogPayload) ctx.get(null,
                        TypeTokens.of(BaseDialog.DialogPayload.class), null),
                (CacheServiceImpl) ctx.get(null,
                        TypeTokens.of(CacheServiceImpl.class), null),
                (AssistantIconController) ctx.get(null,
                        TypeTokens.of(AssistantIconController.class), null),
                (CoroutineScopeHolder) ctx.get(null,
                        TypeTokens.of(CoroutineScopeHolder.class), null),
                (ApiClient3) ctx.get(null,
                        TypeTokens.of(ApiClient3.class), null),
                (CoroutineScope3) ctx.get(null,
                        TypeTokens.of(CoroutineScope3.class), null));
    }
}
