/*
 * Holds one item record whose values are all passed to a single constructor and read back through
 * the ItemRecord and ShortcutRecord getters. The getters do not follow the field names: getName
 * returns thumbUrl, getPath returns title, getTitle returns author, getLabel returns source and
 * getTimestamp returns parentId. Only itemId is rewritten by a method here, through setLevel.
 */
package app.di;

public final class ShortcutUpdateRecord implements FileEntry {
    public static final Defaults Companion = new Defaults();

    public final String title;
    public final String thumbUrl;
    public final String description;
    public final String subtitle;
    public final String source;
    public final String author;
    public final int length;
    /**
     * getId reads this value, and setLevel is the only method here that changes it after
     * construction.
     */
    public int itemId;
    public int priority;
    public int rating;
    /**
     * The constructor never sets flags, so it stays 0 unless a caller writes the public field
     * directly.
     */
    public int flags;
    public final long timestamp;
    public final Long parentId;

    public static final class Defaults {
    }

    /**
     * The parameter order differs from the field order, and the first argument is stored as
     * itemId.
     */
    public ShortcutUpdateRecord(int id, String title, String thumbUrl, long timestamp, String description, String subtitle, String source, String author, int priority, int length, int rating, Long parentId) {
        this.itemId = id;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.timestamp = timestamp;
        this.description = description;
        this.subtitle = subtitle;
        this.source = source;
        this.author = author;
        this.priority = priority;
        this.length = length;
        this.rating = rating;
        this.parentId = parentId;
    }

    @Override
    public final void setLevel(int id) {
        this.itemId = id;
    }

    @Override
    public final int getCount() {
        // getCount reports priority, not a stored count.
        return priority;
    }

    @Override
    public final String getName() {
        return thumbUrl;
    }

    @Override
    public final String getPath() {
        return title;
    }

    @Override
    public final int getRating() {
        return rating;
    }

    @Override
    public final int getSize() {
        // getSize and getSize2 both return length, so the two always agree.
        return length;
    }

    @Override
    public final String getLabel() {
        return source;
    }

    @Override
    public final int getSize2() {
        return length;
    }

    @Override
    public final Long getTimestamp() {
        // The nullable parentId is returned as stored, so null passes straight through.
        return parentId;
    }

    @Override
    public final long getTimestampValue() {
        return timestamp;
    }

    @Override
    public final String getTitle() {
        return author;
    }

    @Override
    public final String getSummary() {
        return description;
    }

    @Override
    public final String getDescription() {
        return subtitle;
    }

    @Override
    public final int getId() {
        return itemId;
    }
}
