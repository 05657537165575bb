package app.di;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

/**
 * Names one component of an app as the launcher keys it: the app (its package and user) and the
 * class name of the activity, widget provider or shortcut target within it.
 */
public final class PackageKey {
    public static final Factory Companion = new Factory();

    public final AppKey appKey;
    public final String className;
    public final String packageName;
    public final UserHandle user;
    public final ComponentName component;

    public PackageKey(AppKey appKey, String className) {
        this.appKey = appKey;
        this.className = className;
        this.packageName = appKey.packageName;
        this.user = appKey.user;
        this.component = new ComponentName(appKey.packageName, className);
    }

    /** The key of a launcher activity: its component in its user's app. */
    public static PackageKey of(LauncherActivityInfo info) {
        return Factory.fromInfo(info);
    }

    public final String getPackageName() {
        return packageName;
    }

    /** The class name of the activity (or other component) in the app. */
    public final String getClassName() {
        return className;
    }

    public final String getActivityName() {
        return className;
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

    /** Builds keys from what the launcher apps service reports. */
    public static final class Factory {
        public static PackageKey fromInfo(LauncherActivityInfo info) {
            ComponentName component = info.getComponentName();
            return new PackageKey(new AppKey(component.getPackageName(), info.getUser()), component.getClassName());
        }
    }
}
