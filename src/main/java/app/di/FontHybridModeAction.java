/*
 * Fills a DialogBuilder with the explanation for font hybrid mode as a one-argument Kotlin
 * function. It sets the content text and shows the summary, then shows the hybrid options. These
 * options start from the FontManager's stored flag and report changes through a HybridModeCallback
 * bound to the same manager.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontHybridModeAction extends Lambda implements Function1 {

    public final FontManager settings;

    public FontHybridModeAction(FontManager fontManager) {
        super(1);
        this.settings = fontManager;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a DialogBuilder, or the cast throws ClassCastException.
        DialogBuilder dialog = (DialogBuilder) o;

        dialog.setContentRes(R.string.font_hybrid_mode);

        DialogBuilder.ExplanationDialogHelper.showSummary(dialog, R.string.font_hybrid_summary_mode, false, 6);

        FontManager fontManager = settings;
        // When the preference key has never been written, the options start with hybrid mode on.
        DialogBuilder.ExplanationDialogHelper.showHybridOptions(dialog,
                fontManager.appState,
                fontManager.resolver,
                fontManager.preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true),
                true,
                null,
                new HybridModeCallback(fontManager, null),
                16);

        return Unit.INSTANCE;
    }
}
