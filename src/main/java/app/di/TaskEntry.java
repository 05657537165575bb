package app.di;

/**
 * A to-do entry as its rows are read: what it says, when it was made and is due, how urgent it is, when it
 * runs and repeats. TaskItem is the one row the first commit has; it keeps only the first seven.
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
