package app.di;

import android.os.UserHandle;

/**
 * Names an app as the launcher keys it: its package and the user (profile) it runs in. Notifications,
 * media sessions, widgets and shortcuts of one app in one profile share one key.
 */
public final class AppKey {
    public final String packageName;
    public final UserHandle user;

    public AppKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppKey)) {
            return false;
        }
        AppKey key = (AppKey) other;
        return packageName.equals(key.packageName) && user.equals(key.user);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + user.hashCode();
    }

    @Override
    public String toString() {
        return "AppKey(packageName=" + packageName + ", user=" + user + ')';
    }
}
