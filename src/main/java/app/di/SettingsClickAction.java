/*
 * Click handler for a selection sheet's settings entry. It first replaces the owner's uiState with
 * UiState(false, null), then opens SettingsActivity. The launch uses the builder's context and the
 * clicked view, which is passed in as the argument.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;

import android.view.View;

import dralalio.launcher.dialog.SelectionSheet;
import dralalio.launcher.settings.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsClickAction extends Lambda implements Function1 {
    public final NotificationHelper owner;
    public final SelectionSheet<String>.Builder preference;

    public SettingsClickAction(NotificationHelper notificationHelper, SelectionSheet<String>.Builder builder) {
        super(1);
        this.owner = notificationHelper;
        this.preference = builder;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        this.owner.uiState.setValue(new UiState(false, null));
        SettingsActivity.Companion.launch(this.preference.context, view);
        return Unit.INSTANCE;
    }
}
