/*
 * Four-argument tile event callback that ignores all of its arguments. On every call it asks
 * loader to load the owner of section, passing false, and then returns Unit.
 */
package app.di;

import android.os.Bundle;
import android.view.View;
import kotlin.Unit;

public final class ViewEventHandler extends LambdaBase implements QuadFunction {
    public final WallpaperLoader loader;
    public final WidgetSection section;

    public ViewEventHandler(WallpaperLoader wallpaperLoader, WidgetSection widgetSection) {
        super(4);
        this.loader = wallpaperLoader;
        this.section = widgetSection;
    }

    @Override
    public Object apply(Object iconTile, Object view, Object event, Object bundle) {
        invoke(
                (IconTile) iconTile,
                (View) view,
                (TileEvent) event,
                (Bundle) bundle
        );
        return Unit.INSTANCE;
    }

    public void invoke(IconTile iconTile, View view, final TileEvent event, Bundle bundle) {
        // The owner is read when the event arrives, not when the handler is built.
        final FeedGroup eventOwner = section.owner;
        loader.load(eventOwner, false);
    }

}
