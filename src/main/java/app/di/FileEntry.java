package app.di;

/**
 * Getters for one file's fields; the timestamp is boxed and may be null.
 */
public interface FileEntry {
    int getCount();

    String getDescription();

    int getId();

    String getLabel();

    long getLength();

    String getName();

    String getPath();

    int getRating();

    int getSize();

    String getSummary();

    String getTitle();

    Long getTimestamp();

    void setLevel(int i);
}
