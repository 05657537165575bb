/*
 * Carries an App row's columns except rank and icon and serves them through LabelTarget's getters,
 * several of which are named unlike the column they return. flags, lastUpdatedDate, usage, title
 * and displayTitle stay writable, so the model can change them in place before the row is written
 * back.
 */
package app.di;

/**
 * An App row as the app list reads and updates it: the row without its rank and icon. It is the
 * stored form of the App row that the model updates (LauncherModel's update branch, AppDao.updateApp;
 * AppShortcutItem.createSnapshot gives one), where AppEntity is the full row that is inserted.
 */
public final class AppListItem implements LabelTarget {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public int flags;
    public final int iconColor;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public long lastUpdatedDate;
    public int usage;
    public final int storeCat;
    public final long categories;
    public String title;
    public String displayTitle;
    public final Long customIconId;

    /**
     * The arguments follow the App table's column order; label lands in title and normalizedLabel
     * in displayTitle.
     */
    public AppListItem(int id, String packageName, String className, long user, int flags, int iconColor,
            long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage,
            int storeCat, long categories, String label, String normalizedLabel, Long customIconId) {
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
        this.title = label;
        this.displayTitle = normalizedLabel;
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

    /**
     * LabelTarget's metadata is the icon color column.
     */
    @Override
    public int getMetadata() {
        return iconColor;
    }

    /**
     * Returns the stored version code.
     */
    @Override
    public long getLastUpdate() {
        return versionCode;
    }

    /**
     * Returns the install date column.
     */
    @Override
    public long getUserSerial() {
        return installDate;
    }

    /**
     * Returns the time the row was first added to the database.
     */
    @Override
    public long getTimeStamp() {
        return addedToDbDate;
    }

    /**
     * Returns lastUpdatedDate, which the model may overwrite through the public field.
     */
    @Override
    public long getDataSize() {
        return lastUpdatedDate;
    }

    /**
     * Returns the usage count.
     */
    @Override
    public int getOptions() {
        return usage;
    }

    /**
     * Returns the categories bit set as a long.
     */
    @Override
    public long getExtraFlags() {
        return categories;
    }

    /**
     * Returns displayTitle, the same field as getSearchKey, so setSearchKey also changes this
     * value.
     */
    @Override
    public String getCategory() {
        return displayTitle;
    }

    @Override
    public Long getFirstInstallTime() {
        // Returns the custom icon id, null when the row has none.
        return customIconId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Changes only title; displayTitle, used for search, keeps its value until setSearchKey is
     * called.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSearchKey() {
        return displayTitle;
    }

    @Override
    public void setSearchKey(String searchKey) {
        this.displayTitle = searchKey;
    }
}
