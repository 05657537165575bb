/*
 * Hands the Koin container a ToolbarPresenter wired to the DialogViewModel and
 * NotificationController found in the Scope given to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

public final class ToolbarPresenterFactory extends Lambda implements Function2 {
    /**
     * A single shared instance is enough because the factory keeps no state, and every call
     * depends only on the scope it receives.
     */
    public static final ToolbarPresenterFactory INSTANCE = new ToolbarPresenterFactory();

    public ToolbarPresenterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new ToolbarPresenter((DialogViewModel) scope.get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null), (NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null));
    }
}
