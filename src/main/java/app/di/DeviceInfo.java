package app.di;

import android.content.ComponentName;
import android.content.Intent;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * The launcher's Sesame integration, which LauncherHost2 implements (PageCacheWiringFactory builds it
 * for the DeviceInfo binding): whether Sesame is there and the integration is on, its state as a
 * flow, app searches through it, the recent shortcuts and apps it reports, and launching, pinning
 * and converting its shortcuts.
 */
public interface DeviceInfo {
    SearchResults searchApps(String searchTerms);

    SearchResults searchAppsFiltered(String searchTerms, SearchSuggestionsProvider filter);

    List<SesameShortcut> getRecentAppShortcuts();

    List<CachedShortcut> getAllRecentShortcuts();

    List<CachedShortcut> getRecentShortcutsFor(ComponentName componentName);

    List<Integer> getRecentAppIds();

    void startIntent(Intent intent);

    void launchShortcut(SesameShortcut shortcut);

    Intent createAppConfigIntent(AppKey appKey);

    PinnedShortcutRequest createPinnedShortcut(ActivityInfoResolver imageGetter, SesameShortcut shortcut);

    boolean isSesameAvailable();

    SharedFlow getStateFlow();

    boolean isIntegrationActive();

    /** Whether the integration is on (the integrations sheet's Sesame switch). */
    default boolean isEnabled() {
        return isIntegrationActive();
    }

    /** True when the integration is already as asked; otherwise shows the dialog that changes it and returns false. */
    boolean requestIntegration(boolean enable);

    CachedShortcut toCachedShortcut(SesameShortcut shortcut);
}
