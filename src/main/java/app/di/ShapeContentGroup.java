package app.di;

import dralalio.launcher.notification.NotificationController;

/**
 * Holds four dependencies that are passed around together.
 */
public final class ShapeContentGroup {

  public final EntityCache first;

  public final Analytics second;

  public final AppRepository third;
  public final NotificationController fourth;
    public ShapeContentGroup(EntityCache entityCache, AppRepository appRepository,
            NotificationController notificationController, Analytics analytics) {
        super();
        this.first = entityCache;
        this.second = analytics;
        this.third = appRepository;
        this.fourth = notificationController;
    }
}
