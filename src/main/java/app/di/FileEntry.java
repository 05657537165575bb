package app.di;

/**
 * Getters for one file's fields; the timestamp is boxed and may be null.
 * Implemented by ShortcutUpdateRecord (ShortcutDaoImpl's pinned summary rows), which names the
 * interface's long getter getTimestampValue and adds getSize2.
 */
public interface FileEntry {
    int getCount();

    String getDescription();

    int getId();

    String getLabel();

    long getTimestampValue();

    String getName();

    String getPath();

    int getRating();

    int getSize();

    int getSize2();

    String getSummary();

    String getTitle();

    Long getTimestamp();

    void setLevel(int i);
}
