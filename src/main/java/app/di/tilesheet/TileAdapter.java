package app.di.tilesheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ActivityIconRequest;
import app.di.CacheStore4;
import app.di.CoroutineScopeHolder;
import app.di.PrefsSource;
import app.di.ScaledIconDrawable;
import app.di.SuggestionClickAdapter;
import app.di.TileItems;
import dralalio.launcher.R;

/**
 * The tile sheet's horizontal row of icon tiles (TileSheetAdapter's RecyclerRow): the icons suggested for an item
 * ([TileItemRow], each loaded in the sheet's [scope] off the main thread), or the one placeholder that stands for none.
 * Tiles are laid out at [iconSize] pixels; a tap goes to the tile's handler.
 */
public final class TileAdapter extends TileItems<TileAdapter.Tile> {
    public final Context context;
    public final PrefsSource scope;
    public final int iconSize;

    public TileAdapter(Context context, PrefsSource scope, int iconSize) {
        super(Tile.class);
        this.context = context;
        this.scope = scope;
        this.iconSize = iconSize;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new TileHolder(view);
    }

    /** A tile: an icon at its position in the row. */
    public abstract static class Tile implements TileItems.Item {
        public final int position;

        public Tile(int position) {
            this.position = position;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.dialog_sheet_icon_tile;
        }

        @Override
        public final int compareTo(Object other) {
            return Integer.compare(position, ((Tile) other).position);
        }

        /** Shows its icon in [view] (in [adapter]'s scope) and takes [view]'s taps. */
        abstract void show(TileAdapter adapter, ImageView view);
    }

    /** A suggested icon: [request]'s drawable as the icon cache renders it; a tap hands [request] to [onClick]. */
    public static final class TileItemRow extends Tile {
        public final ActivityIconRequest request;
        public final SuggestionClickAdapter onClick;
        public final CacheStore4 iconCache;
        public final CoroutineScopeHolder iconPacks;

        public TileItemRow(ActivityIconRequest request, int position, SuggestionClickAdapter onClick,
                CacheStore4 iconCache, CoroutineScopeHolder iconPacks) {
            super(position);
            this.request = request;
            this.onClick = onClick;
            this.iconCache = iconCache;
            this.iconPacks = iconPacks;
        }

        @Override
        public boolean isSame(Object other) {
            return other instanceof TileItemRow && ((TileItemRow) other).request == request;
        }

        @Override
        public boolean isSelectable(Object other) {
            return isSame(other);
        }

        @Override
        void show(TileAdapter adapter, final ImageView view) {
            view.setImageDrawable(null);
            view.setContentDescription(request.name);
            view.setOnClickListener(v -> onClick.onSuggestionClick(request));
            TileIconsKt.showSuggestedIcon(adapter.scope, view, request, iconPacks, iconCache);
        }
    }

    /** The tile that stands for no suggestions: [icon], and [onClick] when it can be tapped. */
    public static final class PlaceholderRow extends Tile {
        public final ScaledIconDrawable icon;
        public final View.OnClickListener onClick;

        public PlaceholderRow(int position, ScaledIconDrawable icon, View.OnClickListener onClick) {
            super(position);
            this.icon = icon;
            this.onClick = onClick;
        }

        @Override
        public boolean isSame(Object other) {
            return other instanceof PlaceholderRow;
        }

        @Override
        public boolean isSelectable(Object other) {
            return other instanceof PlaceholderRow && ((PlaceholderRow) other).icon == icon;
        }

        @Override
        void show(TileAdapter adapter, ImageView view) {
            view.setImageDrawable(icon);
            view.setContentDescription(null);
            view.setTag(null);
            view.setOnClickListener(onClick);
            view.setClickable(onClick != null);
        }
    }

    public final class TileHolder extends TileItems<Tile>.ViewHolder<Tile> {
        public final ImageView iconView;

        public TileHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon_image_view);
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width = iconSize;
            params.height = iconSize;
            iconView.setLayoutParams(params);
        }

        @Override
        public void bind(TileItems.Item item) {
            ((Tile) item).show(TileAdapter.this, iconView);
        }
    }
}
