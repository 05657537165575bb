package app.di;

/**
 * A row of the App table: one launchable activity of one user, with what the launcher stores
 * about it (flags, icon colour, install and update dates, usage, store category, rank, custom
 * icon). Label, normalized label and icon are read after construction.
 */
public final class AppEntity implements LabelTarget {
    /** The row id; a new row gets it when it is inserted (LauncherModel.addItem). */
    public int id;
    public final String packageName;
    public final String className;
    public final long user;
    public int flags;
    public int iconColor;
    public long versionCode;
    public long installDate;
    public long addedToDbDate;
    public long lastUpdatedDate;
    public int usage;
    public int storeCat;
    public long categories;
    public int rank;
    public Long customIconId;
    public String label;
    public String normalizedLabel;
    public byte[] icon;

    public AppEntity(int id, String packageName, String className, long user, int flags, int iconColor,
            long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage,
            int storeCat, long categories, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.iconColor = iconColor;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.storeCat = storeCat;
        this.categories = categories;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getActivityName() {
        return className;
    }

    @Override
    public long getUserId() {
        return user;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public int getMetadata() {
        return iconColor;
    }

    @Override
    public long getLastUpdate() {
        return versionCode;
    }

    @Override
    public long getUserSerial() {
        return installDate;
    }

    @Override
    public long getTimeStamp() {
        return addedToDbDate;
    }

    @Override
    public long getDataSize() {
        return lastUpdatedDate;
    }

    @Override
    public int getOptions() {
        return usage;
    }

    @Override
    public long getExtraFlags() {
        return categories;
    }

    @Override
    public String getCategory() {
        return normalizedLabel;
    }

    @Override
    public Long getFirstInstallTime() {
        return customIconId;
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public void setTitle(String title) {
        label = title;
    }

    @Override
    public String getSearchKey() {
        return normalizedLabel;
    }

    @Override
    public void setSearchKey(String searchKey) {
        normalizedLabel = searchKey;
    }

    /** The row as a log line names it (ActivityUpdateTask): its id, component and user serial. */
    public String describe() {
        return "App(id=" + id + ", " + packageName + "/" + className + ", user=" + user + ")";
    }
}
