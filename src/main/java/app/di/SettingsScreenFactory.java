/*
 * Creates a SettingsScreen from a Navigator and a CoroutineScope resolved out of a Koin scope, as
 * a stateless two-argument function with a shared INSTANCE.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

public final class SettingsScreenFactory extends Lambda implements Function2 {
    public static final SettingsScreenFactory INSTANCE = new SettingsScreenFactory();

    public SettingsScreenFactory() {
        super(2);
    }

    // Builds the settings screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope $this$single = (Scope) o;
        // Navigator is resolved first, then CoroutineScope, matching the constructor; the second
        // invoke argument is not used.
        return new SettingsScreen((Navigator) $this$single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null));
    }
}
