package app.di;

/**
 * The theme colour that ThemeTrackerCallbacks follow: ViewTagUpdater (mode 1) hands its current
 * value to each callback of its list.
 */
public final class ThemeTracker {
    public Object value;
}
