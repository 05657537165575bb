package app.di;

/**
 * A stored row that carries an app's label (AppEntity): AppEntityFactory.applyLabel writes the
 * label and its search key unless the row's custom-title flag (0x20) is set.
 */
public interface LabelTarget {
    long getFlags();

    String getTitle();

    void setTitle(String title);

    /** The label normalized for search (Serializer.format). */
    String getSearchKey();

    void setSearchKey(String searchKey);
}
