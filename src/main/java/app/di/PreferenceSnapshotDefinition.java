/*
 * Koin definition that builds a SurveyPresenter, whatever its name: each call resolves
 * DialogHost2, UsageAnalyticsController, EventBus, SharedPreferences and SettingsReader from the
 * scope and passes them to the constructor in that order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferenceSnapshotDefinition extends Lambda implements Function2 {
    /**
     * Set once in the static block below; the definition holds no state, so this one instance
     * serves every call.
     */
    public static final PreferenceSnapshotDefinition INSTANCE;
    
    public PreferenceSnapshotDefinition() {
        // Arity 2, for the Scope and the ParametersHolder that Koin passes to a definition.
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        // The second argument is ignored. Each get passes no qualifier and no parameters, so
        // building the presenter fails here if any of the five types is unbound.
        return new SurveyPresenter((DialogHost2)scope.get(JvmClassMappingKt.getKotlinClass(DialogHost2.class), null, null), (UsageAnalyticsController)scope.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null), (EventBus)scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null), (SharedPreferences)scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (SettingsReader)scope.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null));
    }
    
    static {
        INSTANCE = new PreferenceSnapshotDefinition();
    }
}
