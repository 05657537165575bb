/*
 * Resolves nine collaborators, from SharedPreferences through ClockProvider, and passes them by
 * position to a new ModuleHolder. Invoke receives the Koin scope first and the definition's
 * parameters second. No lookup uses a qualifier or those parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

/**
 * Builds the {@link LauncherPreferences} from dependencies resolved in the given scope.
 */
public final class PreferencesFactory extends Lambda implements Function2 {

  /**
   * The class has no fields, so this one instance keeps no per-call data across resolutions.
   */
  public static final PreferencesFactory INSTANCE = new PreferencesFactory();

  public PreferencesFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder parameters = (ParametersHolder) parametersObject;
    // The object built is a ModuleHolder. All nine gets finish, in argument order, before its
    // constructor runs. A missing definition throws at that type, so no partly built holder
    // escapes. Reordering these lines requires the matching change in ModuleHolder's constructor.
    return new ModuleHolder(
        (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
        (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
        (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
        (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null),
        (OnboardingState) scope.get(JvmClassMappingKt.getKotlinClass(OnboardingState.class), null, null),
        (WaterPrefs) scope.get(JvmClassMappingKt.getKotlinClass(WaterPrefs.class), null, null),
        (PopupWidgetController) scope.get(JvmClassMappingKt.getKotlinClass(PopupWidgetController.class), null, null),
        (ColorPalette2) scope.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null),
        (ClockProvider) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null));
  }
}
