package app.di;

/**
 * One-argument function that applies the stored action to the target screen.
 */
public final class ButtonCheckAction extends BaseLambda implements UnaryFunction {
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
        return VoidResult.INSTANCE;
    }
}
