package app.di;

/**
 * Definicja DI — tworzy ProjectSession z zależności pobranej ze scope.
 */
public final class SessionDefinition extends ArityLambda implements Function2 {

    public SessionDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope2 $this$scoped = (Scope2) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new ProjectSession(
            (ColorPalette2) $this$scoped.get(null, TypeTokens.keyOf(ColorPalette2.class), null)
        );
    }
    
    public static final SessionDefinition instance = new SessionDefinition();
    
}
