package app.di;

import android.content.SharedPreferences;

/**
 * The session store services that b/AppModule binds as SessionStoreImpl, as SessionStoreFactory
 * resolves them: the clock, the analytics tracker and the preferences.
 */
public final class SessionStoreImpl {
    public final Clock3 clock;
    public final AnalyticsTracker2 analyticsTracker;
    public final SharedPreferences preferences;

    public SessionStoreImpl(Clock3 clock, AnalyticsTracker2 analyticsTracker, SharedPreferences preferences) {
        this.clock = clock;
        this.analyticsTracker = analyticsTracker;
        this.preferences = preferences;
    }
}
