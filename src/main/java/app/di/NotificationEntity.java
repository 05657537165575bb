package app.di;

/**
 * A row of the Notification table: a notification the launcher saw, when it was posted and
 * removed, its channel, importance, sentiment, why it was removed, its category, shortcut and
 * flags.
 */
public final class NotificationEntity {
    public final String key;
    public final String packageName;
    public final long user;
    public final long postTime;
    public final long referenceTime;
    public final long removedTime;
    public final int timeZoneOffset;
    public final String channelId;
    public final String parentChannelId;
    public final String channelName;
    public final int importance;
    public final Integer sentiment;
    public final int removedReason;
    public final String category;
    public final String shortcutId;
    public final int flags;

    public NotificationEntity(String key, String packageName, long user, long postTime, long referenceTime,
            long removedTime, int timeZoneOffset, String channelId, String parentChannelId, String channelName,
            int importance, Integer sentiment, int removedReason, String category, String shortcutId, int flags) {
        this.key = key;
        this.packageName = packageName;
        this.user = user;
        this.postTime = postTime;
        this.referenceTime = referenceTime;
        this.removedTime = removedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
        this.importance = importance;
        this.sentiment = sentiment;
        this.removedReason = removedReason;
        this.category = category;
        this.shortcutId = shortcutId;
        this.flags = flags;
    }

    /** Whether it was a group summary (flag 0x1, NotificationSaveContinuation). */
    public final boolean isSummary() {
        return (flags & 0x1) == 0x1;
    }

    /** Whether it belonged to a group (flag 0x2). */
    public final boolean isGroup() {
        return (flags & 0x2) == 0x2;
    }

    /** The app it came from: its package for the user of the stored serial number. */
    public final AppKey toAppKey(UserHandleHelper users) {
        return new AppKey(packageName, users.getUserForSerial(user));
    }
}
