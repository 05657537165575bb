/*
 * Resolves the seven dependencies of a WidgetStackManager from the given Koin scope and builds a
 * new manager on each invocation. The parameters holder is cast but never read. Each lookup passes
 * no qualifier and no parameters, so every dependency comes from its unqualified binding by class.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class WidgetStackManagerFactory extends Lambda implements Function2 {
    public static final WidgetStackManagerFactory INSTANCE;

    public WidgetStackManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        // The lookups must stay in WidgetStackManager's constructor order. If any dependency is
        // unbound in the scope, Koin throws and no manager is built.
        return new WidgetStackManager((Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (DialogViewModel) scope.get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null), (DialogOptions) scope.get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null), (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (ActionRunner) scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null));
    }

    static {
        WidgetStackManagerFactory instance = new WidgetStackManagerFactory();
        INSTANCE = instance;
    }
}
