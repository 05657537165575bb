package app.di;

/**
 * An App row as AppSummary names its columns: tag the package, description the activity class, createdAt the user
 * serial, priority the flags, deadline the version code, startTime the last update, endTime the install date.
 * AppSummary (AppDao.getActiveSummaries' row) keeps only those seven; the others are the full row's.
 */
public interface TaskEntry {
    long getCreatedAt();

    long getDeadline();

    int getPriority();

    void setPriority(int priority);

    long getStartTime();

    long getEndTime();

    String getDescription();

    String getTag();

    int getId();

    String getNote();

    int getSortOrder();

    String getTitle();

    void setTitle(String title);

    long getUpdatedAt();

    void setLabel(String label);

    int getStatus();

    Long getReminder();

    long getRepeatInterval();
}
