/*
 * Builds the advanced settings page as a nested preference screen holding seven fixed entries: app
 * info, changelog, choosing the home app, restart, privacy policy, terms of service and analytics.
 * The single child group then appends its own entries before the screen is built and attached to
 * its parent. The constructor stores the collaborators that the click handlers use later and
 * creates that group, and getChildren exposes it. The handlers also read context, licenseState,
 * dialogHost and screenKey, which this class does not declare and so inherits from
 * ComponentRegistry.
 */
package app.di;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;
import dralalio.launcher.ui.LauncherPage;

import de.Maxr1998.modernpreferences.Preference;
import de.Maxr1998.modernpreferences.PreferenceScreen;
import de.Maxr1998.modernpreferences.PreferencesAdapter;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AdvancedScreen extends ComponentRegistry {
    public final AppDispatchers settingsNavigator;
    public final LauncherIconCache launcherSelector;
    public final ListAdapter listAdapter;
    public final PreferenceGroup group;
    public final List<ComponentRegistry> groups;

    public AdvancedScreen(Factory factory, AppDispatchers navigator, LauncherIconCache launcherSelector, ListAdapter listAdapter) {
        // This key goes to the superclass and is separate from the string getKey returns, which
        // the click handlers use as the analytics screen name.
        super(factory, "KEY_SCREEN_ADVANCED");
        this.settingsNavigator = navigator;
        this.launcherSelector = launcherSelector;
        this.listAdapter = listAdapter;
        // The group shares this screen's factory and is the only child, so every nested entry
        // comes from it.
        this.group = new PreferenceGroup(factory);

        // An immutable one-element list, built once so that getChildren returns the same instance
        // on every call.
        this.groups = Collections.singletonList(group);
    }

    @Override
    public final List<ComponentRegistry> getChildren() {
        return groups;
    }

    @Override
    public final PreferenceScreen buildScreen(LauncherBaseActivity page, PreferenceScreen.Builder parentScreen) {
        // The new builder is nested under the caller's builder and is attached to it only at the
        // end of this method.
        final PreferenceScreen.Builder screenBuilder = new PreferenceScreen.Builder(parentScreen, screenKey);
        screenBuilder.titleRes = R.string.pref_advanced;
        screenBuilder.iconRes = R.drawable.ic_more_horiz_white_24dp;
        screenBuilder.showTitle = false;
        screenBuilder.addBackButton = true;

        Preference appInfo = new Preference("KEY_APP_INFO");
        appInfo.titleRes = R.string.app_options_info;
        appInfo.iconRes = R.drawable.ic_info_24dp;
        // The shown version string fills the placeholder in the summary resource, so the summary
        // changes only when that literal is edited.
        appInfo.summary = context.getString(R.string.pref_app_info_summary, new Object[]{"1.9.1"});
        appInfo.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                View view = holder.itemView;
                // A "package" scheme URI with no fragment names the app whose system details page
                // opens.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", "dralalio.launcher", null));
                // The clicked row's view is passed along with the intent, and the click is tracked
                // only after the launch call returns.
                ActivityLauncher.launchIntent(AdvancedScreen.this.context, intent, view);
                AnalyticsTracker2.Tracker.track(AdvancedScreen.this.getKey(), "pref_app_info");
            }
        };
        screenBuilder.add(appInfo);

        Preference changelog = new Preference("KEY_CHANGELOG");
        changelog.titleRes = R.string.pref_changelog;
        changelog.iconRes = R.drawable.ic_insert_drive_file_24dp;
        changelog.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                View view = holder.itemView;
                AdvancedScreen screen = AdvancedScreen.this;
                // ChangelogUtil picks the entries according to whether the license state is
                // cancelled, and the comparator sorts them by descending versionCode; codes 12,
                // 30, 25 become 30, 25, 12.
                List<ChangelogEntry> entries = CollectionsKt.sortedWith((Iterable) ChangelogUtil.getEntries(screen.licenseState.isCancelled()), new ReleaseOrderComparator());
                ChangelogDialogBuilder builder = new ChangelogDialogBuilder(entries, screen, view);
                // The builder is a function that dialogHost applies to a sheet builder, so the
                // sheet's contents are filled in only when it is shown.
                screen.dialogHost.launch(builder);
            }
        };
        screenBuilder.add(changelog);

        Preference setLauncher = new Preference("KEY_SET_LAUNCHER");
        setLauncher.titleRes = R.string.pref_switch_launcher;
        setLauncher.iconRes = R.drawable.ic_home_24dp;
        setLauncher.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                View view = holder.itemView;
                // Choosing the home app is delegated entirely to launcherSelector, which receives
                // the clicked view.
                AdvancedScreen.this.launcherSelector.launchHomeActivity(view);
                AnalyticsTracker2.Tracker.track(AdvancedScreen.this.getKey(), "pref_select_home");
            }
        };
        screenBuilder.add(setLauncher);

        Preference restart = new Preference("KEY_RESTART_LAUNCHER");
        restart.titleRes = R.string.pref_restart_launcher;
        restart.iconRes = R.drawable.ic_replay_24dp;
        restart.summaryRes = R.string.pref_restart_launcher_summary;
        restart.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                // Unlike the neighbouring entries, this click records no analytics event before
                // the restart.
                AppRestarter.restartApp(AdvancedScreen.this.context);
            }
        };
        screenBuilder.add(restart);

        Preference privacy = new Preference("KEY_PRIVACY_POLICY");
        privacy.titleRes = R.string.terms_privacy_policy;
        privacy.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                // The privacy and terms handlers both track the same "pref_advanced" label, and
                // both track before opening the page.
                AnalyticsTracker2.Tracker.track(AdvancedScreen.this.getKey(), "pref_advanced");
                Opener.openUrl(AdvancedScreen.this.context, "https://app.example/privacy");
            }
        };
        screenBuilder.add(privacy);

        Preference tos = new Preference("KEY_TOS");
        tos.titleRes = R.string.terms_terms_of_service;
        tos.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                AnalyticsTracker2.Tracker.track(AdvancedScreen.this.getKey(), "pref_advanced");
                Opener.openUrl(AdvancedScreen.this.context, "https://app.example/tos");
            }
        };
        screenBuilder.add(tos);

        Preference analytics = new Preference("KEY_ANALYTICS");
        analytics.titleRes = R.string.analytics;
        analytics.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                // The analytics sheet goes through the adapter's own dialogHost rather than this
                // screen's.
                ListAdapter listAdapter = AdvancedScreen.this.listAdapter;
                AnalyticsSheetBuilder sheetBuilder = new AnalyticsSheetBuilder(listAdapter);
                listAdapter.dialogHost.launch(sheetBuilder);
            }
        };
        screenBuilder.add(analytics);

        // This must run before build(): the group's entries land below the seven fixed ones, and
        // anything it added afterwards would be missing from the screen.
        group.buildScreen(page, screenBuilder);

        // The built screen is added to the parent and also returned, so the caller gets the same
        // instance that is now in the tree.
        PreferenceScreen screen = screenBuilder.build();
        parentScreen.add(screen);
        return screen;
    }

    @Override
    public final String getKey() {
        return "pref_screen_advanced";
    }
}
