/*
 * A Kotlin lambda that fills a DialogBuilder for the font dialog. It sets the content and summary
 * text and binds the font content layout to the FontManager. It then picks an apply button or a
 * resolver, depending on whether the manager's app state is ready.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontDialogAction extends Lambda implements Function1 {

    public final FontManager state;

    public FontDialogAction(FontManager fontDialogState) {
        super(1);
        this.state = fontDialogState;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setContentRes(R.string.font_family_niagara_pro);
        dialogBuilder.setCancelable(true);
        FontManager fontDialogState = this.state;
        dialogBuilder.addButtonRes(R.layout.dialog_content_font_niagara_pro, new FontDialogContentBinder(fontDialogState));
        DialogBuilder.ExplanationDialogHelper.setMessage$default(dialogBuilder, R.string.font_niagara_neo_summary, false, 6);
        // A ready app state gets an apply button handled by a FontChangedHandler. Otherwise the
        // manager's resolver is attached and no apply button is added.
        if (fontDialogState.appState.isReady()) {
            DialogBuilder.ExplanationDialogHelper.addButton$default(dialogBuilder, R.string.font_apply, true, false, false, new FontChangedHandler(fontDialogState, null), 26);
        } else {
            dialogBuilder.setResolver(fontDialogState.resolver, true);
        }
        dialogBuilder.setCustomView(null);
        // Function1 must return an object, so the lambda yields Unit after configuring the builder
        // in place.
        return Unit.INSTANCE;
    }
}
