package app.di;

/**
 * The second tracker that DialogComponents is built with (beside its AnalyticsTracker2). Declared nowhere in the
 * first commit; no file builds the components or reads a member of the tracker, so it names none.
 */
public final class SecondaryTracker {
}
