package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The changelog dialog's Dismiss (LearnMoreDialogAction's onDismiss): the release counts as seen, and as the user
 * stayed in the launcher the rate prompt may follow (ChangelogManager.onChangelogSeen with true). Its Learn more
 * is ButtonCheckAction, which marks the release seen without it.
 */
public final class ChangelogSecondaryAction extends Lambda implements Function1 {
    public final ChangelogManager manager;
    public final ChangelogAction action;

    public ChangelogSecondaryAction(ChangelogManager manager, ChangelogAction action) {
        super(1);
        this.manager = manager;
        this.action = action;
    }

    @Override
    public final Object invoke(Object entry) {
        ChangelogManager.onChangelogSeen(this.manager, this.action, true);
        return Unit.INSTANCE;
    }
}
