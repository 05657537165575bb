/*
 * Koin factory lambda that exposes the settings field of the scope's SaveContext as a separate
 * binding, so consumers need not depend on SaveContext itself.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ExpiryValueFactory extends Lambda implements Function2 {
    public static final ExpiryValueFactory INSTANCE = new ExpiryValueFactory();

    public ExpiryValueFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // SaveContext is resolved on every call, and its settings field is read at that moment.
        return ((SaveContext) scope2.get(JvmClassMappingKt.getKotlinClass(SaveContext.class), null, null)).settings;
    }
}
