/*
 * Creates a ProStateHolder from a single PurchaseSheet.Payload resolved by type out of a Koin
 * scope; only the scope argument is read.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class WidgetScreenFactory extends Lambda implements Function2 {
    public static final WidgetScreenFactory INSTANCE = new WidgetScreenFactory();

    public WidgetScreenFactory() {
        super(2);
    }

    // Builds the pro state holder from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope s = (Scope) o;
        // The nested Payload class is the lookup key, so its definition must be registered under
        // exactly that type.
        return new ProStateHolder((PurchaseSheet.Payload) s.get(JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class), null, null));
    }
}
