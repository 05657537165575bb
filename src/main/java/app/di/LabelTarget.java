package app.di;

/**
 * A stored row that carries an app's label (AppEntity): AppEntityFactory.applyLabel writes the
 * label and its search key unless the row's custom-title flag (0x20) is set.
 */
public interface LabelTarget {
    /** The row's columns as AppShortcutItem reads them (and AppShortcutItem.createSnapshot writes them back). */
    int getId();

    String getPackageName();

    /** The activity's class name. */
    String getActivityName();

    /** The user's serial number (UserHandleHelper.getUserForSerial). */
    long getUserId();

    int getFlags();

    /** The icon colour. */
    int getMetadata();

    /** The version code. */
    long getLastUpdate();

    /** The install date. */
    long getUserSerial();

    /** When the row was added. */
    long getTimeStamp();

    /** When the app was last updated. */
    long getDataSize();

    /** The usage count. */
    int getOptions();

    /** The category bits. */
    long getExtraFlags();

    /** The label normalized for search: the item's section. */
    String getCategory();

    /** The custom icon's id, null when the app shows its own icon. */
    Long getFirstInstallTime();

    String getTitle();

    void setTitle(String title);

    /** The label normalized for search (Serializer.format). */
    String getSearchKey();

    void setSearchKey(String searchKey);
}
