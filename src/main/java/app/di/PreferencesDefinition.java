package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

/**
 * Definicja DI — tworzy PreferencesStore2 z zależności pobranych ze scope.
 */
public final class PreferencesDefinition extends ArityLambda implements Function2 {

    public PreferencesDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope2 $this$single = (Scope2) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new PreferencesStore2(
            (Context) $this$single.get(null, TypeTokens.keyOf(Context.class), null),
            (SharedPreferences) $this$single.get(null, TypeTokens.keyOf(SharedPreferences.class), null),
            (AtAGlanceController) $this$single.get(null, TypeTokens.keyOf(AtAGlanceController.class), null),
            (TickListener) $this$single.get(null, TypeTokens.keyOf(TickListener.class), null),
            (EmailVerifier) $this$single.get(null, TypeTokens.keyOf(EmailVerifier.class), null),
            (Clock3) $this$single.get(null, TypeTokens.keyOf(Clock3.class), null),
            (DialogHost) $this$single.get(null, TypeTokens.keyOf(DialogHost.class), null),
            (ActionRunner) $this$single.get(null, TypeTokens.keyOf(ActionRunner.class), null),
            (ListAdapter) $this$single.get(null, TypeTokens.keyOf(ListAdapter.class), null),
            (ListItemFactory) $this$single.get(null, TypeTokens.keyOf(ListItemFactory.class), null),
            (ListSelection) $this$single.get(null, TypeTokens.keyOf(ListSelection.class), null),
            (MorningModeController) $this$single.get(null, TypeTokens.keyOf(MorningModeController.class), null)
        );
    }
    
    public static final PreferencesDefinition instance = new PreferencesDefinition();
    
}
