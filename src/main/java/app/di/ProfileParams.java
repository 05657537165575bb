package app.di;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * What ManagedProfileReceiver hands to each ProfileUpdateTask: the context, the scope the task runs
 * in, the home model's transaction, the database and the launcher's users.
 */
public final class ProfileParams {
    public final Context context;
    /** The scope the update task is launched in. */
    public final CoroutineScope listener;
    /** The home model's transaction that applies the task's edits. */
    public final LauncherModel.ItemTransaction tag;
    /** The database whose App rows the task reads. */
    public final Database size;
    /** The launcher's users (serial numbers of the profiles). */
    public final UserHandleHelper options;

    public ProfileParams(Context context, CoroutineScope listener, LauncherModel.ItemTransaction tag,
                         Database size, UserHandleHelper options) {
        this.context = context;
        this.listener = listener;
        this.tag = tag;
        this.size = size;
        this.options = options;
    }
}
