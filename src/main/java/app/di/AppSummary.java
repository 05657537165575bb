package app.di;

/**
 * The columns of an active App row that tell whether the installed package changed.
 */
public final class AppSummary {
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final long versionCode;
    public final long lastUpdatedDate;
    public final long installDate;

    public AppSummary(String packageName, String className, long user, int flags, long versionCode,
            long lastUpdatedDate, long installDate) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.versionCode = versionCode;
        this.lastUpdatedDate = lastUpdatedDate;
        this.installDate = installDate;
    }
}
