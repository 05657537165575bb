/*
 * Handles a choice from the engine selection sheet, receiving the sheet and the chosen index. An
 * index of -1 is written at once to shared preferences under the web-search-suggestions engine
 * key, using apply, so the write happens asynchronously. Any other index is held back: it is
 * captured in a SetWebSearchEngineAction, and a privacy dialog is opened through the controller's
 * dialog host with that action attached to its okay button.
 */
package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EngineSelectionListener extends Lambda implements Function2 {

    public final PreferencesController host;

    public EngineSelectionListener(PreferencesController preferencesController) {
        super(2);
        this.host = preferencesController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SurveyDialogs selectionSheet = (SurveyDialogs) obj;
        int intValue = ((Number) obj2).intValue();
        PreferencesController preferencesController = this.host;
        if (intValue == -1) {
            // Turning suggestions off needs no privacy confirmation
            SharedPreferences.Editor edit = preferencesController.preferences.edit();
            edit.putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", intValue);
            edit.apply();
        } else {
            SetWebSearchEngineAction setWebSearchEngineAction = new SetWebSearchEngineAction(preferencesController, intValue);
            preferencesController.getClass();
            DialogHost.DialogHostKt.createViewModelFor(preferencesController.dialog, new PrivacyDialogSetup(setWebSearchEngineAction));
        }
        return Unit.INSTANCE;
    }
}
