/*
 * Koin definition that builds an OnboardingState from four instances resolved by type from the
 * calling scope: SharedPreferences, AppLifecycle, HomePresenter and AuthProvider, passed in that
 * order to its constructor.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import app.HomePresenter;

public final class SettingsStoreFactory2 extends Lambda implements Function2 {
    public static final SettingsStoreFactory2 INSTANCE = new SettingsStoreFactory2();

    public SettingsStoreFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object preferences = scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        Object lifecycle = scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        // HomePresenter comes from the app package rather than app.di, so its definition must be
        // visible to this scope; any lookup with no matching definition makes Koin throw and
        // aborts the construction.
        Object itemsObserver = scope.get(JvmClassMappingKt.getKotlinClass(HomePresenter.class), null, null);
        Object tintBinder = scope.get(JvmClassMappingKt.getKotlinClass(AuthProvider.class), null, null);
        return new OnboardingState((SharedPreferences) preferences, (AppLifecycle) lifecycle, (HomePresenter) itemsObserver, (AuthProvider) tintBinder);
    }
}
