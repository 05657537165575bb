/*
 * Koin definition function that builds an UnusedItemCleaner from five scope lookups (a
 * CoroutineScope, ModelApi, Navigator, IconCache and DialogOptions), passed in that constructor
 * order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds an UnusedItemCleaner from dependencies resolved in the given scope.
public final class FirstServiceDefinition extends Lambda implements Function2 {
    public static final FirstServiceDefinition INSTANCE = new FirstServiceDefinition();

    public FirstServiceDefinition() {
        // Arity 2 lets the Lambda base report the two-argument Function2 shape that Koin invokes.
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // Each get passes a null qualifier and null parameters, so it returns the default binding
        // of that Kotlin class, with lookups running left to right.
        return new UnusedItemCleaner(
                (CoroutineScope) ctx.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (ModelApi) ctx.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
                (Navigator) ctx.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
                (IconCache) ctx.get(JvmClassMappingKt.getKotlinClass(IconCache.class), null, null),
                (DialogOptions) ctx.get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null));
    }
}
