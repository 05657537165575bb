package app.di;

/**
 * How an app was opened, as the usage records keep it: from the launcher, or from one of its
 * notifications. LaunchSourceNames gives the same names for the numbers 1 and 2.
 */
public enum LaunchSource {
    APP_LAUNCH,
    NOTIFICATION_OPEN
}
