package app.di;

/**
 * One row of the Shortcut table (Database.getSaveStore(), ShortcutDaoImpl): a shortcut the launcher
 * keeps, be it a system (deep) shortcut, a legacy intent shortcut or a bridge shortcut (type). The
 * icon columns are filled after the row is built; the DAO and its adapters read and write the
 * fields by the column names.
 */
public final class ShortcutRecord {
    public int id;
    public final String packageName;
    public String className;
    /** The serial number of the user the shortcut belongs to. */
    public final long user;
    public final String shortcutId;
    /** The launch intents as intent URIs, one a line. */
    public String launchIntents;
    /** The categories, one a line. */
    public final String categories;
    public String label;
    public String previousLabel;
    public String normalizedLabel;
    public int flags;
    public final byte[] originalIcon;
    public long timeStamp;
    /** 0: a system shortcut, 1: an intent shortcut, 2: a bridge shortcut. */
    public final int type;
    public final int fallbackAppId;
    public final int appId;
    public int usage;
    public final String iconRes;
    public String longLabel;
    public int rank;
    public Long customIconId;
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    public ShortcutRecord(int id, String packageName, String className, long user, String shortcutId,
                          String launchIntents, String categories, String label, String previousLabel,
                          String normalizedLabel, int flags, byte[] originalIcon, long timeStamp, int type,
                          int fallbackAppId, int appId, int usage, String iconRes, String longLabel, int rank,
                          Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.previousLabel = previousLabel;
        this.normalizedLabel = normalizedLabel;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timeStamp = timeStamp;
        this.type = type;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    /**
     * ShortcutCreator's form (the first commit's Kotlin constructor with its defaults mask): previousLabel,
     * usage and customIconId always take their defaults (null, 0, null); of the others, each set bit of
     * defaults (the parameter's index in the full constructor: 11 originalIcon, 18 longLabel, 19 rank)
     * replaces the given value by its default (null, null, 0).
     */
    public ShortcutRecord(int id, String packageName, String className, long user, String shortcutId,
                          String launchIntents, String categories, String label, String normalizedLabel,
                          int flags, byte[] originalIcon, long timeStamp, int type, int fallbackAppId, int appId,
                          String iconRes, String longLabel, int rank, int defaults) {
        this(id, packageName, className, user, shortcutId, launchIntents, categories, label, null,
                normalizedLabel, flags, (defaults & (1 << 11)) != 0 ? null : originalIcon, timeStamp, type,
                fallbackAppId, appId, 0, iconRes, (defaults & (1 << 18)) != 0 ? null : longLabel,
                (defaults & (1 << 19)) != 0 ? 0 : rank, null);
    }
}
