/*
 * One-argument callback that ignores its argument, opens a fixed help page with the owning
 * builder's context and returns Unit.
 */
package app.di;

import dralalio.launcher.dialog.SelectionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HelpLinkAction extends Lambda implements Function1 {

    public final SelectionSheet<Integer>.Builder owner;

    public HelpLinkAction(SelectionSheet<Integer>.Builder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Opener.openUrl(owner.context, "https://help.app.example/article/102-home-screen-not-staying-as-default");
        return Unit.INSTANCE;
    }
}
