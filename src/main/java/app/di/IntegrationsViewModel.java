package app.di;

import android.app.Application;

import java.util.LinkedHashSet;

public final class IntegrationsViewModel extends BaseViewModel implements ScreenListener, KoinAware {
    public static final Companion Companion = new Companion();
    public ScreenListener parent;
    public final LinkedHashSet<String> seenKeys = new LinkedHashSet<>();
    public final AnalyticsTracker store;
    public final MainSettingsScreen integrationManager;
    public ComponentRegistry currentState;

    public IntegrationsViewModel(Application application) {
        super(application);
        PreferenceItem.Companion.TYPE_VALUES_TOGGLE = 2;
        PreferenceItem.Companion.FLAG_ICON_VISIBLE = 4;
        MainSettingsDeps deps = (MainSettingsDeps) ((Object) this instanceof KoinScopeOwner ? ((KoinScopeOwner) (Object) this).getScope() : KoinHolder.requireKoin().scopeRegistry.rootScope)
            .get(null, TypeTokens.typeOf(MainSettingsDeps.class), null);

        this.store = (AnalyticsTracker) ((Object) this instanceof KoinScopeOwner ? ((KoinScopeOwner) (Object) this).getScope() : KoinHolder.requireKoin().scopeRegistry.rootScope)
            .get(null, TypeTokens.typeOf(AnalyticsTracker.class), null);
        this.integrationManager = new MainSettingsScreen(
            deps.preferences,
            deps.appsRepository,
            deps.iconsRepository,
            deps.layoutRepository,
            deps.themeRepository,
            deps.integrationsRepository,
            deps.statsRepository
        );
        this.currentState = this.integrationManager;
    }

    @Override
    public void onChildEvent(ScreenFactory.ChildEvent ib) {
        final ComponentRegistry child = this.currentState = ib.child;
        ScreenListener parent = this.parent;
        if (parent != null) {
            parent.onChildEvent(ib);
        }

        final String key = child.getKey();
        if (key != null && !this.seenKeys.contains(key)) {
            this.seenKeys.add(key);
            AnalyticsTracker.Companion.logKeyChange(this.store, key);
        }
    }

    @Override
	public InstanceContext getKoin() {
        return KoinHolder.requireKoin();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.integrationManager.release();
    }

    public static final class Companion {
    }
}
