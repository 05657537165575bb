/*
 * Runnable task that, when run, asks the analytics client's app instance to clear a conditional
 * user property, using the origin, name and parameters captured at construction.
 */
package app.di;

import android.os.Bundle;

public final class ClearUserPropertyTask extends AnalyticsTask {
    public final AnalyticsClient analytics;
    public final String origin;
    public final String name;
    public final Bundle params;

    public ClearUserPropertyTask(AnalyticsClient analytics, String origin, String name, Bundle params) {
        super(analytics, true);
        this.analytics = analytics;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        // The app instance is read at run time, not at construction, so whichever instance the
        // client holds then is used.
        AppInstance appInstance = analytics.appInstance;
        NullChecks.checkNotNull(appInstance);
        appInstance.clearConditionalUserProperty(origin, name, params);
    }
}
