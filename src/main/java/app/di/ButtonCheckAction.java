package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument function that applies the stored action to the target screen.
 */
public final class ButtonCheckAction extends BaseLambda implements Function1 {
    public final ChangelogAction action;
    public final ChangelogScreen target;

    public ButtonCheckAction(ChangelogScreen target, ChangelogAction action) {
        super(1);
        this.target = target;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        // The entry argument is cast but not used. The action always runs with false.
        ChangelogEntry entry = (ChangelogEntry) o;
        ChangelogScreen.applyAction(this.target, this.action, false);
        return Unit.INSTANCE;
    }
}
