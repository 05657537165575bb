/*
 * Creates a ProjectSession whose sole dependency, a ColorPalette2, is resolved from the Koin Scope
 * by class with no qualifier. The static instance holds no state and can serve every call.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definicja DI — tworzy ProjectSession z zależności pobranej ze scope.
 */
public final class SessionDefinition extends Lambda implements Function2 {

    public SessionDefinition() {
        super(2);
    }
    
    /**
     * If the scope cannot supply a ColorPalette2, get fails and no session is created.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $this$scoped = (Scope) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new ProjectSession(
            (ColorPalette2) $this$scoped.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null)
        );
    }
    
    public static final SessionDefinition instance = new SessionDefinition();
    
}
