package app.di;

/**
 * The notification repository over the notification helper and its storage, as
 * NotificationRepositoryFactory resolves them.
 */
public final class NotificationRepository {
    public final NotificationHelper notificationHelper;
    public final RepositoryStorage repositoryStorage;

    public NotificationRepository(NotificationHelper notificationHelper, RepositoryStorage repositoryStorage) {
        this.notificationHelper = notificationHelper;
        this.repositoryStorage = repositoryStorage;
    }
}
