/*
 * Fills a dialog builder with the widget fill-screen explanation: the content text, a tutorial
 * image layout, a summary, a toggle button and a keep note. The enabled flag, captured when the
 * action is built, picks the toggle and note labels. The toggle receives the preferences and that
 * current state so it can switch the setting.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class FillScreenDialogAction extends Lambda implements Function1 {

    public final boolean fillScreenEnabled;
    public final SharedPreferences preferences;

    public FillScreenDialogAction(boolean fillScreenEnabled, SharedPreferences preferences) {
        // Arity 1 matches the single builder argument taken by invoke.
        super(1);
        this.fillScreenEnabled = fillScreenEnabled;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object obj0) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj0;
        dialogBuilder.setContentRes(R.string.app_options_widget_fill_screen);
        dialogBuilder.addButtonRes(R.layout.widget_dialog_content, new DrawableContent(R.drawable.widget_fill_screen_tutorial));
        DialogBuilder.ExplanationDialogHelper.setSummary(dialogBuilder, R.string.app_options_widget_fill_screen_summary, false, 6);
        // When this is true the button reads disable and the note reads keep enabled; when false
        // they read enable and keep disabled.
        final boolean enabled = fillScreenEnabled;
        DialogBuilder.ExplanationDialogHelper.setToggleButton(dialogBuilder, enabled ? R.string.button_disable : R.string.button_enable, false, false, false, new HomeWidgetStackToggle(this.preferences, null, enabled), 30);
        DialogBuilder.ExplanationDialogHelper.setKeepNote(dialogBuilder, enabled ? R.string.button_keep_enabled : R.string.button_keep_disabled, null, 6);
        // The builder is configured by side effect, so only Unit is returned.
        return Unit.INSTANCE;
    }

}
