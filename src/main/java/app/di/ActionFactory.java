/*
 * Builds a LabelSyncListener for Koin: invoke takes the resolving Scope and a ParametersHolder it
 * never reads, looks up a ShortcutRepository and an AnalyticsTracker in that scope, and passes
 * both to the constructor.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ActionFactory extends Lambda implements Function2 {
    public static final ActionFactory INSTANCE = new ActionFactory();
    
    public ActionFactory() {
        // The 2 is the arity given to the Kotlin Lambda base, matching the two arguments invoke
        // takes.
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new LabelSyncListener(
            (ShortcutRepository) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutRepository.class), null, null),
            (AnalyticsTracker) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null)
        );
    }
}
