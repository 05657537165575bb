/*
 * View model that builds the root settings screen from dependencies resolved through Koin and
 * tracks which screen is shown. Child navigation events replace the current screen, go on to an
 * attached container when one is set, and log each distinct screen key once to analytics. When the
 * view model is cleared, the root screen is released.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import de.Maxr1998.modernpreferences.Preference;

import java.util.LinkedHashSet;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.mp.KoinPlatformTools;

public final class IntegrationsViewModel extends AndroidViewModel implements ScreenListener, KoinComponent {
    public static final Companion Companion = new Companion();
    /**
     * Set from outside; while it is null, events still update state and analytics but are not
     * forwarded.
     */
    public ScreenRequest container;
    /**
     * Keeps keys already logged, so each key reaches analytics at most once per view model.
     */
    public final LinkedHashSet<String> seenKeys = new LinkedHashSet<>();
    public final AnalyticsTracker2 store;
    public final MainSettingsScreen integrationManager;
    /**
     * Starts as the root screen and is replaced by every child event.
     */
    public ComponentRegistry currentState;

    public IntegrationsViewModel(Application application) {
        super(application);
        // Static settings shared by all preferences, set before any screen is built.
        Preference.Config.titleMaxLines = 2;
        Preference.Config.summaryMaxLines = 4;
        // Looks up the dependency by class, with no qualifier and no parameters.
        MainSettingsDeps deps = (MainSettingsDeps) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
            .get(JvmClassMappingKt.getKotlinClass(MainSettingsDeps.class), null, null);

        this.store = (AnalyticsTracker2) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
            .get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null);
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
        // State is updated before forwarding, so it holds the new child even when no container is
        // attached.
        final ComponentRegistry child = this.currentState = ib.child;
        ScreenRequest parent = this.container;
        if (parent != null) {
            parent.showScreen(ib);
        }

        final String key = child.getKey();
        // Null keys are never logged; two events with key "x" produce one log call.
        if (key != null && !this.seenKeys.contains(key)) {
            this.seenKeys.add(key);
            AnalyticsTracker2.Companion.logEvent(this.store, key);
        }
    }

    @Override
	public Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only the root screen is released here; child screens get no call.
        this.integrationManager.release();
    }

    public static final class Companion {
    }
}
