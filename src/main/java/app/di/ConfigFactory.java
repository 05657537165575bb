/*
 * Supplies a dependency by resolving SaveContext from the Koin scope and returning its preferences
 * field, rather than creating a new object.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ConfigFactory extends Lambda implements Function2 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        // The null qualifier and null parameters mean the default SaveContext definition is used.
        return ((SaveContext) $this$single.get(JvmClassMappingKt.getKotlinClass(SaveContext.class), null, null)).preferences;
    }
}
