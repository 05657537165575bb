package app

import app.di.AnalyticsTracker2
import app.di.Navigator
import dralalio.launcher.dialog.DialogHost

/**
 * What the presenter's "hidden apps" entry (HomePresenter.openHiddenApps, reached from the hide-apps
 * prompt, the home menu and the features settings) works with; CoreServiceFactory looks it up for the
 * presenter (the first commit names it ThemeManager there): the feeds, whose Blacklist feed holds the
 * hidden apps, the dialog host, the launcher (lazily: it is the presenter this session is built for),
 * analytics, the onboarding flags' setter (Dispatcher2.setFlag: bit 8 marks the hide-apps prompt done), the
 * hidden-apps page's services and the home's search.
 */
class HomeSession(
    @JvmField val apps: Navigator,
    @JvmField val dialogs: DialogHost,
    @JvmField val launcher: Lazy<HomePresenter>,
    @JvmField val analytics: AnalyticsTracker2,
    @JvmField val hideAppsUseCase: (Boolean, Long) -> Unit,
    @JvmField val hiddenAppsConfig: HiddenAppsConfig,
) {
    /** The home screen's search, which openHiddenApps resets before the hidden-apps page opens. */
    @JvmField val search: HomeSearch = HomeSearch(launcher)
}
