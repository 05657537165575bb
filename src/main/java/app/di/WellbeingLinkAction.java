/*
 * Opens a fixed help-article address through Opener, using the selection sheet host's context. The
 * value it is invoked with is ignored, and it always returns Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.dialog.SelectionSheet;

public final class WellbeingLinkAction extends Lambda implements Function1 {
    public final SelectionSheet<Integer>.Host scope;

    public WellbeingLinkAction(final SelectionSheet<Integer>.Host scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o) {
        Opener.openUrl(this.scope.context, "https://help.homescreen.example/article/120-digital-wellbeing-initiative");
        return Unit.INSTANCE;
    }
}
