package app.di;

import android.content.Context;

/**
 * What ContextDatabaseFactory's Koin definition builds from the context and the user-profile helper. The
 * class stands nowhere in the first commit, no module registers that definition and no file reads a member
 * of it: it keeps what it is built with.
 */
public final class ProfileContextService {
    public final Context context;
    public final UserHandleHelper userHandleHelper;

    public ProfileContextService(Context context, UserHandleHelper userHandleHelper) {
        this.context = context;
        this.userHandleHelper = userHandleHelper;
    }
}
