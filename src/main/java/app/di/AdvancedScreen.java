package app.di;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherPage;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

import java.util.Collections;
import java.util.List;

public final class AdvancedScreen extends ComponentRegistry {
    public final AppDispatchers settingsNavigator;
    public final JobRunner launcherSelector;
    public final ListAdapter listAdapter;
    public final PreferenceGroup group;
    public final List<ComponentRegistry> groups;

    public AdvancedScreen(Factory factory, AppDispatchers navigator, JobRunner launcherSelector, ListAdapter listAdapter) {
        super(factory, "KEY_SCREEN_ADVANCED");
        this.settingsNavigator = navigator;
        this.launcherSelector = launcherSelector;
        this.listAdapter = listAdapter;
        this.group = new PreferenceGroup(factory);

        this.groups = Collections.singletonList(group);
    }

    @Override
    public final List<ComponentRegistry> getChildScreens() {
        return groups;
    }

    @Override
    public final ScreenBuilder buildPreferences(LauncherPage page, ScreenBuilder.Builder parentScreen) {
        final ScreenBuilder.Builder screenBuilder = new ScreenBuilder.Builder(parentScreen, key);
        screenBuilder.titleRes = R.string.pref_advanced;
        screenBuilder.iconRes = R.drawable.ic_more_horiz_white_24dp;
        screenBuilder.showTitle = false;
        screenBuilder.addBackButton = true;

        PreferenceItem appInfo = new PreferenceItem("KEY_APP_INFO");
        appInfo.titleRes = R.string.app_options_info;
        appInfo.iconRes = R.drawable.ic_info_24dp;
        appInfo.summary = context.getString(R.string.pref_app_info_summary, new Object[]{"1.9.1"});
        appInfo.onClick = new PreferenceItem.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
                View view = holder.mjVigpvHYAOwNbUld;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", "dralalio.launcher", null));
                ActivityLauncher.launchIntent(AdvancedScreen.this.context, intent, view);
                ActivityRouter.Tracker.track(AdvancedScreen.this.screenKey, "pref_app_info");
            }
        };
        screenBuilder.addItem(appInfo);

        PreferenceItem changelog = new PreferenceItem("KEY_CHANGELOG");
        changelog.titleRes = R.string.pref_changelog;
        changelog.iconRes = R.drawable.ic_insert_drive_file_24dp;
        changelog.onClick = new PreferenceItem.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
                View view = holder.mjVigpvHYAOwNbUld;
                AdvancedScreen screen = AdvancedScreen.this;
                List<ChangelogEntry> entries = CollectionsKt.sortedWith((Iterable) ChangelogUtil.parse(screen.changelogs.getEntries()), new ReleaseOrderComparator());
                ChangelogDialogBuilder builder = new ChangelogDialogBuilder(entries, screen, view);
                screen.sheetHost.show(builder);
            }
        };
        screenBuilder.addItem(changelog);

        PreferenceItem setLauncher = new PreferenceItem("KEY_SET_LAUNCHER");
        setLauncher.titleRes = R.string.pref_switch_launcher;
        setLauncher.iconRes = R.drawable.ic_home_24dp;
        setLauncher.onClick = new PreferenceItem.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
                View view = holder.mjVigpvHYAOwNbUld;
                AdvancedScreen.this.launcherSelector.launch(view);
                ActivityRouter.Tracker.track(AdvancedScreen.this.screenKey, "pref_select_home");
            }
        };
        screenBuilder.addItem(setLauncher);

        PreferenceItem restart = new PreferenceItem("KEY_RESTART_LAUNCHER");
        restart.titleRes = R.string.pref_restart_launcher;
        restart.iconRes = R.drawable.ic_replay_24dp;
        restart.summaryRes = R.string.pref_restart_launcher_summary;
        restart.onClick = new PreferenceItem.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
                AppRestarter.restartApp(AdvancedScreen.this.context);
            }
        };
        screenBuilder.addItem(restart);

        PreferenceItem privacy = new PreferenceItem("KEY_PRIVACY_POLICY");
        privacy.titleRes = R.string.terms_privacy_policy;
        privacy.onClick = new PreferenceItem.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
                ActivityRouter.Tracker.track(AdvancedScreen.this.screenKey, "pref_advanced");
                Opener.openUrl(AdvancedScreen.this.context, "https://app.example/privacy");
            }
        };
        screenBuilder.addItem(privacy);

        PreferenceItem tos = new PreferenceItem("KEY_TOS");
        tos.titleRes = R.string.terms_terms_of_service;
        tos.onClick = new PreferenceItem.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
                ActivityRouter.Tracker.track(AdvancedScreen.this.screenKey, "pref_advanced");
                Opener.openUrl(AdvancedScreen.this.context, "https://app.example/tos");
            }
        };
        screenBuilder.addItem(tos);

        PreferenceItem analytics = new PreferenceItem("KEY_ANALYTICS");
        analytics.titleRes = R.string.analytics;
        analytics.onClick = new PreferenceItem.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ED8KpkTSVd holder) {
                ListAdapter listAdapter = AdvancedScreen.this.listAdapter;
                AnalyticsSheetBuilder sheetBuilder = new AnalyticsSheetBuilder(listAdapter);
                listAdapter.dialogHost.show(sheetBuilder);
            }
        };
        screenBuilder.addItem(analytics);

        group.buildPreferences(page, screenBuilder);

        ScreenBuilder screen = screenBuilder.build();
        parentScreen.addScreen(screen);
        return screen;
    }

    @Override
    public final String getScreenKey() {
        return "pref_screen_advanced";
    }
}
