package app.di;

import android.content.Context;

public final class ContextServicesFactory2 extends ArityLambda implements Function2 {
    public static final ContextServicesFactory2 INSTANCE = new ContextServicesFactory2();

    public ContextServicesFactory2() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the context services from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope = (Scope2) scopeArg;
        return new ContextServices(
                (Context) scope.get(null, TypeTokens.keyOf(Context.class), null),
                (ColorPalette2) scope.get(null, TypeTokens.keyOf(ColorPalette2.class), null),
                (TimeTextFormatter) scope.get(null, TypeTokens.keyOf(TimeTextFormatter.class), null),
                (AtAGlanceController) scope.get(null, TypeTokens.keyOf(AtAGlanceController.class), null),
                (LazyValue) scope.get(null, TypeTokens.keyOf(LazyValue.class), null),
                (SessionFactory) scope.get(null, TypeTokens.keyOf(SessionFactory.class), null)
        );
    }
}
