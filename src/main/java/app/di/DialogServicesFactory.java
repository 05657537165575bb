/*
 * Koin definition callback that assembles a SettingsStore2 from four scope-held services: the
 * dialog's DialogPayload, ProfileStore, DataRepository and AppContainer. The container passes a
 * Scope and parameters to invoke, and only the Scope supplies constructor arguments.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.BaseDialog;
import app.DataRepository;

// Builds a SettingsStore2 from the dependencies held by the scope.
public final class DialogServicesFactory extends Lambda implements Function2 {
    public static final DialogServicesFactory INSTANCE
    = new DialogServicesFactory();

    public DialogServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        // Each get passes no qualifier and no parameters, so it resolves the default definition
        // for that type. Lookups run left to right, and a type with no definition throws before
        // the later types are resolved.
        return new SettingsStore2((BaseDialog.DialogPayload) typedScope.get(JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class), null, null), (ProfileStore) typedScope.get(JvmClassMappingKt.getKotlinClass(ProfileStore.class), null, null), (DataRepository) typedScope.get(JvmClassMappingKt.getKotlinClass(DataRepository.class), null, null), (AppContainer) typedScope.get(JvmClassMappingKt.getKotlinClass(AppContainer.class), null, null));
    }
}
