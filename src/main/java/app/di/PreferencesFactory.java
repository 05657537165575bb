package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

/**
 * Builds the {@link LauncherPreferences} from dependencies resolved in the given scope.
 */
public final class PreferencesFactory extends Lambda implements Function2 {

  public static final PreferencesFactory INSTANCE = new PreferencesFactory();

  public PreferencesFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    return new LauncherPreferences(
        (SharedPreferences) scope.resolve(null, ClassKeys.of(SharedPreferences.class), null),
        (AppLifecycle) scope.resolve(null, ClassKeys.of(AppLifecycle.class), null),
        (DialogHost) scope.resolve(null, ClassKeys.of(DialogHost.class), null),
        (CacheStore) scope.resolve(null, ClassKeys.of(CacheStore.class), null),
        (OnboardingState) scope.resolve(null, ClassKeys.of(OnboardingState.class), null),
        (WaterPrefs) scope.resolve(null, ClassKeys.of(WaterPrefs.class), null),
        (PopupWidgetController) scope.resolve(null, ClassKeys.of(PopupWidgetController.class), null),
        (ColorPalette) scope.resolve(null, ClassKeys.of(ColorPalette.class), null),
        (ClockProvider) scope.resolve(null, ClassKeys.of(ClockProvider.class), null));
  }
}
