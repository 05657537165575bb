/*
 * Binds a music note badge into a tile's image view, building the scaled drawable once and reusing
 * it until the page loader's dark-text flag changes.
 */
package app.di;

import android.widget.ImageView;

import app.ItemInfo;

import dralalio.launcher.R;

/**
 * Binds a music note icon into the badge view of a tile.
 */
public final class MusicNoteIconBinder extends ErrorCodeEvent {

    public final PageLoader source;

    public final int iconResId;
    public boolean lastEnabled;

    public MusicNoteIconBinder(int pageIndex, ItemInfo item, PageLoader source) {
        super(25, 10, pageIndex, item);
        this.source = source;
        iconResId = R.drawable.ic_music_note_on_wallpaper_24dp;
    }

    /** Cached drawable, dropped whenever the source's enabled state changes. */
    public ScaledIconDrawable cachedDrawable = null;

    @Override
    public final void bindContent(ItemViewHolder holder) {
        super.bindContent(holder);

        // Assumes the holder is a BadgedTileViewHolder; any other holder throws
        // ClassCastException.
        ImageView badgeView = ((BadgedTileViewHolder) holder).badgeView;

        // When the flag differs from the value seen at the last bind, the cache is cleared so the
        // drawable is rebuilt below; for example, true then false clears it on each change.
        if (lastEnabled != source.getDarkText()) {
            lastEnabled = source.getDarkText();
            cachedDrawable = null;
        }
        ScaledIconDrawable drawable = cachedDrawable;
        if (drawable == null) {
            ScaledIconDrawable drawable2 = ScaledIconDrawable.Companion
                    .create(ScaledIconDrawable.Companion, iconResId, badgeView.getContext());
            cachedDrawable = drawable2;
            drawable = drawable2;
        }
        badgeView.setImageDrawable(drawable);
    }
}
