/*
 * Applies a new section list to the home screen's apps repository. A null list is ignored.
 * Otherwise the sections are replaced, the cached text widths are cleared and maxWidth is reset to
 * zero. Only then are updateSections and updateVisibility run, in that order.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.ui.HomeActivity;

import java.util.List;
import kotlin.Unit;

public final class HomeListUpdater extends Lambda implements Function1 {
    public final HomeActivity homeActivity;

    public HomeListUpdater(HomeActivity homeActivity) {
        super(1);
        this.homeActivity = homeActivity;
    }

    @Override
    public final Object invoke(Object value) {
        List sections = (List) value;
        // A null value leaves every setting untouched, but Unit is still returned.
        if (sections != null) {
            SettingsState settings = homeActivity.getAppsRepository();
            settings.sections = sections;
            TextPositions state = settings.textSizeCache;
            // Cleared before updateSections so that call starts from an empty width cache.
            state.widths.clear();
            state.maxWidth = 0f;
            settings.updateSections();
            settings.updateVisibility();
        }
        return Unit.INSTANCE;
    }
}
