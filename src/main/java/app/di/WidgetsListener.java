package app.di;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's "add custom widget" row: the session's widget picker (WallpaperLoader) lets the user
 * pick an installed widget for the home widgets' group, as an item's "add widget" row does for its own group
 * (ViewActionTask). Opened from the home widget itself, the sheet closes first so the new widget shows.
 */
public final class WidgetsListener extends Lambda implements Function1 {
    public final NotificationHelper settings;
    public final boolean fromHomeWidget;

    public WidgetsListener(NotificationHelper settings, boolean fromHomeWidget) {
        super(1);
        this.settings = settings;
        this.fromHomeWidget = fromHomeWidget;
    }

    @Override
    public final Object invoke(Object view) {
        if (fromHomeWidget) {
            settings.uiState.setValue(new UiState(false, null));
        }
        settings.wallpaperLoader.applyToOwner(settings.dialogRenderer.getGroupedFeed(), false);
        return Unit.INSTANCE;
    }
}
