package app.di;

import java.util.Objects;

/**
 * The key columns of a system shortcut (type 0) of the Shortcut table (ShortcutDaoImpl's
 * getAllShortcutKeys/getShortcutKeysForPackage: shortcut id, time stamp, package, user serial,
 * flags), or of a shortcut the system has now (ActivityInfoResolver.getInstalledEntries), so
 * that the two sides can be compared.
 *
 * <p>PackageChangeCollector reads a key through the names it gives them: {@link #packageName()}
 * is the shortcut id, {@link #networkSecurityConfig()} the package, {@link
 * #hasNetworkSecurityConfig()} the user serial and {@link #cleartextPermitted()} the time the
 * shortcut last changed.
 */
public final class ShortcutKey {
    public final String shortcutId;
    public final long timeStamp;
    public final String packageName;
    public final long user;
    public final int flags;

    public ShortcutKey(String shortcutId, long timeStamp, String packageName, long user, int flags) {
        this.shortcutId = shortcutId;
        this.timeStamp = timeStamp;
        this.packageName = packageName;
        this.user = user;
        this.flags = flags;
    }

    /** The shortcut id (PackageChangeCollector's name). */
    public String packageName() {
        return shortcutId;
    }

    /** The package (PackageChangeCollector's name). */
    public String networkSecurityConfig() {
        return packageName;
    }

    /** The user serial (PackageChangeCollector's name). */
    public long hasNetworkSecurityConfig() {
        return user;
    }

    /** When the shortcut last changed (PackageChangeCollector's name). */
    public long cleartextPermitted() {
        return timeStamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortcutKey)) {
            return false;
        }
        ShortcutKey key = (ShortcutKey) other;
        return timeStamp == key.timeStamp && user == key.user && flags == key.flags
                && Objects.equals(shortcutId, key.shortcutId) && Objects.equals(packageName, key.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shortcutId, timeStamp, packageName, user, flags);
    }

    @Override
    public String toString() {
        return "ShortcutKey(shortcutId=" + shortcutId + ", timeStamp=" + timeStamp + ", packageName=" + packageName
                + ", user=" + user + ", flags=" + flags + ')';
    }
}
