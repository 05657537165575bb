package app.di;

import dralalio.launcher.dialog.DialogHost;

/**
 * What the changelog screens show their dialogs with and report to: the dialog host (ChangelogManager
 * opens the changelog dialog on it) and analytics (ChangelogOpenCoroutine tracks an opened blog
 * post); SoundStoreFactory builds it.
 */
public final class SoundStore {
    public final DialogHost host;
    public final AnalyticsTracker2 analytics;

    public SoundStore(DialogHost host, AnalyticsTracker2 analytics) {
        this.host = host;
        this.analytics = analytics;
    }
}
