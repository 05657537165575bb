package app.di;

import dralalio.launcher.dialog.DialogHost;

// Builds DialogParts from dependencies resolved in the given scope.
public final class CompositeServiceDefinition extends LambdaBase implements Function2 {
    public static final CompositeServiceDefinition INSTANCE = new CompositeServiceDefinition();

    public CompositeServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new DialogParts(
                (DialogHost) ctx.get(null,
                        TypeTokens.of(DialogHost.class), null),
                (FabTintBinder) ctx.get(null,
                        TypeTokens.of(FabTintBinder.class), null),
                (ColorPalette2) ctx.get(null,
                        TypeTokens.of(ColorPalette2.class), null),
                (Ticker) ctx.get(null,
                        TypeTokens.of(Ticker.class), null),
                (OnboardingState) ctx.get(null,
                        TypeTokens.of(OnboardingState.class), null));
    }
}
