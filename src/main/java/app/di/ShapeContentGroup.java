/*
 * Bundles a cache store, clock source, user handle helper and notification controller into one
 * holder whose final fields travel together.
 */
package app.di;

import dralalio.launcher.notification.NotificationController;

/**
 * Holds four dependencies that are passed around together.
 */
public final class ShapeContentGroup {

  public final CacheStore4 first;

  public final ClockSource2 second;

  public final UserHandleHelper third;
  public final NotificationController fourth;
    public ShapeContentGroup(CacheStore4 entityCache, UserHandleHelper appRepository,
            NotificationController notificationController, ClockSource2 analytics) {
        super();
        // Argument order differs from field order: the last argument fills second and the second
        // argument fills third.
        this.first = entityCache;
        this.second = analytics;
        this.third = appRepository;
        this.fourth = notificationController;
    }
}
