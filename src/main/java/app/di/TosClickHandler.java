/*
 * Click callback that passes the owning dialog's context and a fixed terms page address to
 * Opener.open, ignoring the view.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TosClickHandler extends Lambda implements Function1 {
    public final FirstStartDialog owner;

    public TosClickHandler(FirstStartDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object view) {
        String url = "https://app.example/tos";
        Opener.open(this.owner.context, url);
        return Unit.INSTANCE;
    }
}
