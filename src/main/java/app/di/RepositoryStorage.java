package app.di;

/**
 * What NotificationRepositoryFactory looks up and hands to NotificationRepository. Declared nowhere in the first
 * commit and bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds
 * nothing.
 */
public final class RepositoryStorage {
}
