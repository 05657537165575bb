package app.di;

import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * Binds a music note icon into the badge view of a tile.
 */
public final class MusicNoteIconBinder extends ErrorCodeEvent {

    public final PageLoader source;

    public final int iconResId;
    public boolean lastEnabled;

    public MusicNoteIconBinder(int pageIndex, LauncherItem item, PageLoader source) {
        super(25, 10, pageIndex, item);
        this.source = source;
        iconResId = R.drawable.ic_music_note_on_wallpaper_24dp;
    }

    /** Cached drawable, dropped whenever the source's enabled state changes. */
    public ScrollbarIcon cachedDrawable = null;

    @Override
    public final void bindContent(TileViewHolder holder) {
        super.bindContent(holder);

        ImageView badgeView = ((BadgedTileViewHolder) holder).badgeView;

        if (lastEnabled != source.isEnabled()) {
            lastEnabled = source.isEnabled();
            cachedDrawable = null;
        }
        ScrollbarIcon drawable = cachedDrawable;
        if (drawable == null) {
            ScrollbarIcon drawable2 = ScrollbarIcon.Companion
                    .create(ScrollbarIcon.Companion, iconResId, badgeView.getContext());
            cachedDrawable = drawable2;
            drawable = drawable2;
        }
        badgeView.setImageDrawable(drawable);
    }
}
