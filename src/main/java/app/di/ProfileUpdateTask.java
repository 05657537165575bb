package app.di;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Task that follows a work profile becoming available or unavailable: each App row of the profile
 * gets the quiet-mode flag (0x400, as AppEntityFactory sets it) that the profile now has; a changed row
 * is updated through the model (the rows AppDao.getAppsByUser reads are the model's update form).
 */
public final class ProfileUpdateTask extends PurchaseFlow {
    public final Context context;
    public final UserHandleHelper users;
    public final UserHandle user;

    public ProfileUpdateTask(Context context, CoroutineScope scope, LauncherModel.ItemTransaction items,
                             Database database, UserHandleHelper users, UserHandle user) {
        super(scope, items, database, 5);
        this.context = context;
        this.users = users;
        this.user = user;
    }

    @Override
    public final Object handle(ModelApi.Editor request) {
        final UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        final boolean quiet = BuildFlags.quietModeSupported && userManager.isQuietModeEnabled(user);
        final long serial = users.getUserSerial(user);
        for (AppListItem app : (List<AppListItem>) database.getSaveQueue().getAppsByUser(serial)) {
            final int flags = quiet ? (app.flags | 0x400) : (app.flags & ~0x400);
            if (flags != app.flags) {
                app.flags = flags;
                request.addItem(app);
            }
        }
        return Unit.INSTANCE;
    }
}
