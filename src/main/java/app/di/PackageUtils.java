package app.di;

/**
 * What a package name says about its app: the Android platform's own packages ("android" and the
 * "com.android." ones, as the widget list tells them apart) are the system's. An app item keeps
 * the answer (AppShortcutItem.isSystemApp): such apps start through their launch intent, and
 * Sesame offers their recent shortcuts.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isSystemPackage(String packageName) {
        return packageName.equals("android") || packageName.startsWith("com.android.");
    }
}
