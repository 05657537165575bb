/*
 * Makes a SubscriptionStateHolder for the Koin container, whose only input is the
 * PurchaseSheet.Payload bound in the resolving scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LauncherDialogFactory extends Lambda implements Function2 {
    public static final LauncherDialogFactory INSTANCE = new LauncherDialogFactory();

    public LauncherDialogFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        // The nested Payload class is looked up by its own class object, so a binding registered
        // for PurchaseSheet itself would not satisfy this lookup.
        return new SubscriptionStateHolder((PurchaseSheet.Payload) scope.get(JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class), null, null));
    }
}
