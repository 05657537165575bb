package app.di;

/**
 * Names one component of an app as the launcher keys it: the app (its package and user) and the
 * class name of the activity, widget provider or shortcut target within it.
 */
public final class PackageKey {
    public final AppKey appKey;
    public final String className;

    public PackageKey(AppKey appKey, String className) {
        this.appKey = appKey;
        this.className = className;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageKey)) {
            return false;
        }
        PackageKey key = (PackageKey) other;
        return appKey.equals(key.appKey) && className.equals(key.className);
    }

    @Override
    public int hashCode() {
        return appKey.hashCode() * 31 + className.hashCode();
    }

    @Override
    public String toString() {
        return "PackageKey(appKey=" + appKey + ", className=" + className + ')';
    }
}
