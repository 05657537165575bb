/*
 * A one-argument function that casts its argument to ChangelogEntry and then calls
 * ChangelogManager.onChangelogSeen with the captured target and action and false. It returns Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonCheckAction extends Lambda implements Function1 {
    public final ChangelogAction action;
    public final ChangelogManager target;

    public ButtonCheckAction(ChangelogManager target, ChangelogAction action) {
        super(1);
        this.target = target;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-ChangelogEntry argument throws ClassCastException here, before the manager is
        // called.
        ChangelogEntry entry = (ChangelogEntry) o;
        ChangelogManager.onChangelogSeen(this.target, this.action, false);
        return Unit.INSTANCE;
    }
}
