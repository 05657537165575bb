package app.di;

/**
 * What the launcher reads of a posted notification, whatever holds it (NotificationItem): the app
 * and user it belongs to, its channel, category and label, how it ranks (importance, sort rank,
 * default priority) and what kind it is (messaging, foreground, clearable, part of a conversation).
 */
public interface NotificationInfo {
    AppKey getAppKey(UserHandleHelper repo);

    boolean isMessaging();

    int getImportance();

    Integer getSortRank();

    boolean isForeground();

    String getPackageName();

    String getChannelId();

    CharSequence getLabel();

    String getCategory();

    boolean isClearable();

    boolean hasConversationId();

    boolean isDefaultPriority();
}
