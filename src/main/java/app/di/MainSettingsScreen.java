/*
 * Builds the root settings screen, which has key KEY_SCREEN_ROOT and no parent key. The
 * constructor creates four child sections, each from the fields of its own dependency bundle, and
 * getChildren exposes them as a fixed list. buildScreen opens a non-searchable builder under the
 * parent and lets the sections and local entries append to it in a fixed order. It then builds the
 * screen, attaches it to the parent and returns it.
 */
package app.di;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;

import de.Maxr1998.modernpreferences.Preference;
import de.Maxr1998.modernpreferences.PreferenceScreen;
import de.Maxr1998.modernpreferences.PreferencesAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainSettingsScreen extends ComponentRegistry {

    public final FeaturesScreen featuresPrefs;
    public final LookScreen appearancePrefs;
    public final CommunityScreen notificationPrefs;
    public final AdvancedScreen advancedPrefs;
    /**
     * Order is features, look, community, advanced, the same order in which the constructor
     * creates them.
     */
    public final List<ComponentRegistry> sections;
    public final DialogHost2 host;
    public final PreferencesStore usageStatsFeature;

    public MainSettingsScreen(ComponentRegistry.Factory screenFactory, DialogHost2 host, ComponentBundle components, ScreenDependencies navigation, LauncherDeps services, ListDependencies data, PreferencesStore usageStatsFeature) {
        super(screenFactory, "KEY_SCREEN_ROOT");
        this.host = host;
        this.usageStatsFeature = usageStatsFeature;
        this.featuresPrefs = new FeaturesScreen(components.screen, components.loader, components.notifier, components.notificationChannel, components.resources, components.presenter, components.router, components.analytics, components.preferences, components.settings, components.clock, components.proBenefitPresenter, components.tracker, components.scheduler);
        this.appearancePrefs = new LookScreen(navigation.screenFactory, navigation.analytics, navigation.lifecycle, navigation.state, navigation.scope, navigation.loader, navigation.onboarding, navigation.haptics, navigation.screens, navigation.dialogs, navigation.data, navigation.shapes);
        this.notificationPrefs = new CommunityScreen(services.screenFactory, services.workspace, services.jobRunner, services.state);
        this.advancedPrefs = new AdvancedScreen(data.screenFactory, data.dispatchers, data.jobRunner, data.listAdapter);
        // The list is built only after all four fields are assigned, so it never holds a null
        // section.
        this.sections = CollectionsKt.listOf(new ComponentRegistry[]{this.featuresPrefs, this.appearancePrefs, this.notificationPrefs, this.advancedPrefs});
    }

    @Override // app.di.ComponentRegistry
    public final List<ComponentRegistry> getChildren() {
        return this.sections;
    }

    @Override // app.di.ComponentRegistry
    public final String getParentKey() {
        // Null marks this as the top of the hierarchy, matching the root key passed to super.
        return null;
    }

    @Override // app.di.ComponentRegistry
    public final ScreenFactory createPage(ScreenRequest request, ScreenFactory.ChildEvent event) {
        return new ScreenFactory(request, event, 0, true, 4);
    }

    @Override // app.di.ComponentRegistry
    public final PreferenceScreen buildScreen(LauncherBaseActivity activity, PreferenceScreen.Builder parent) {
        // The builder is chained to the parent under this screen's own key, so its entries nest
        // below the parent.
        PreferenceScreen.Builder screenEntry = new PreferenceScreen.Builder(parent, this.screenKey);
        Context ctx = this.context;
        String title = ctx.getString(R.string.pref_title);
        // When isFontSelected is false, the title is joined with the free version name through the
        // concatenation_newline resource. Otherwise the plain title is used.
        title = !licenseState.isFontSelected() ? StringResources.concat(ctx, R.string.concatenation_newline, 0, R.string.free_version_name, title, null, 18) : title;
        screenEntry.title = title;

        screenEntry.searchable = false;
        // Sections and entries appear in the order they are appended. Moving a call or an add
        // changes the on-screen order: features, look, usage stats, purchase, help, community,
        // advanced.
        this.featuresPrefs.buildScreen(activity, screenEntry);
        this.appearancePrefs.buildScreen(activity, screenEntry);

        // Yearly usage stats
        if (this.usageStatsFeature.isEnabled()) {
            int year = PreferencesStore.currentYear();
            Preference usageItem = new Preference("KEY_USAGE_STATS");
            // The current year from PreferencesStore is formatted into the title string.
            usageItem.title = ctx.getString(R.string.pref_yearly_usage_stats, year);
            usageItem.iconRes = R.drawable.ic_rewind_24;
            usageItem.clickListener = new Preference.OnClickListener() {
                @Override
                public final void onClick(PreferencesAdapter.ViewHolder holder) {
                    MainSettingsScreen.this.host.getClass();
                }
            };
            screenEntry.add(usageItem);
        }
        Preference itemPro = new Preference("KEY_NIAGARA_PRO");
        ProSource source = ProSource.SETTINGS;
        // Title, summary and click action all come from the same button data, created with the
        // SETTINGS source. The click is forwarded through ViewClickListener.
        ActionRunner.PurchaseButtonData buttonData = actionRunner.createButtonData(true, source);
        itemPro.title = buttonData.primaryText;
        itemPro.summary = buttonData.secondaryText;
        itemPro.iconRes = R.drawable.ic_niagara_outlined_with_spark;
        itemPro.clickListener = new ViewClickListener(buttonData);
        screenEntry.add(itemPro);
        Preference itemHelp = new Preference("KEY_HELP");
        itemHelp.titleRes = R.string.pref_category_help;
        itemHelp.iconRes = R.drawable.ic_help_24dp;
        itemHelp.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                // The click is tracked under this screen's key with label pref_help before the
                // help page opens in the current context.
                AnalyticsTracker2.Tracker.track(MainSettingsScreen.this.getKey(), "pref_help");
                Opener.open(MainSettingsScreen.this.context, "https://support.example");
            }
        };
        screenEntry.add(itemHelp);
        this.notificationPrefs.buildScreen(activity, screenEntry);
        this.advancedPrefs.buildScreen(activity, screenEntry);
        // Build runs only after every entry has been appended. The result is both added to the
        // parent and returned.
        PreferenceScreen screen = screenEntry.build();
        parent.add(screen);
        return screen;
    }
}
