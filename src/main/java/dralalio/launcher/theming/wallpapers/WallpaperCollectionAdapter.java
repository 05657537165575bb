/*
 * Shows wallpapers as tiles in a grid. Each WallpaperItem wraps one WallpaperInfo, and items sort
 * by name. The adapter makes one WallpaperViewHolder per inflated tile and wires its click to a
 * WallpaperOpenAnimation that gets both the adapter and that holder. bind queues an asynchronous
 * thumbnail load through the activity-wide image loader, whose callback also receives the holder,
 * and it sets the name text at once. Two items count as the same item, and as having unchanged
 * content, when their WallpaperInfo values are equal under Equality.areEqual.
 */
package dralalio.launcher.theming.wallpapers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.ActivityLauncher;
import common.CacheKeys;
import common.Equality;
import common.Factory;
import common.ImageLoader;
import common.ItemAdapter;
import common.ResolverRef;
import common.ResolverRefs;
import common.Transformations;
import app.di.WallpaperLoadCallback;

import dralalio.launcher.R;

import coil.target.ImageViewTarget;

public final class WallpaperCollectionAdapter extends ItemAdapter {

    // ── Item ──────────────────────────────────────────────────────────────────

    public static final class WallpaperItem implements ItemAdapter.Item {

        /**
         * The one value that the identity test, the content test and the ordering all read.
         */
        public final WallpaperInfo wallpaperInfo;

        public WallpaperItem(WallpaperInfo wallpaperInfo) {
            this.wallpaperInfo = wallpaperInfo;
        }

        @Override
        public final int getLayoutResId() {
            return R.layout.wallpaper_collection_tile;
        }

        @Override
        public final boolean isItemSame(Object other) {
            // Casts without checking the type, so other must be a WallpaperItem; the adapter is
            // only set up for WallpaperItem.class.
            WallpaperItem otherItem = (WallpaperItem) other;
            return Equality.areEqual(wallpaperInfo, otherItem.wallpaperInfo);
        }

        @Override
        public final boolean isContentSame(Object other) {
            // This is the same test as isItemSame, so any pair judged to be the same item is also
            // judged unchanged.
            WallpaperItem otherItem = (WallpaperItem) other;
            return Equality.areEqual(wallpaperInfo, otherItem.wallpaperInfo);
        }

        @Override
        public final int compareTo(Object other) {
            WallpaperInfo otherInfo = ((WallpaperItem) other).wallpaperInfo;
            // Orders by name with String.compareTo, which is case-sensitive: "Zen" sorts before
            // "aqua". A null name on this item throws NullPointerException.
            return wallpaperInfo.name.compareTo(otherInfo.name);
        }
    }

    // ── Adapter ───────────────────────────────────────────────────────────────

    public final WallpaperCollectionActivity activity;

    public WallpaperCollectionAdapter(WallpaperCollectionActivity activity) {
        // Passes the item class to the base adapter, which ties this adapter to WallpaperItem.
        super(WallpaperItem.class);
        this.activity = activity;
    }

    @Override
    public final ViewHolder onCreateViewHolder(View view, int viewType) {
        WallpaperViewHolder holder = new WallpaperViewHolder(view);
        // The click handler keeps this holder, so the tile's views can be reached when it opens a
        // wallpaper.
        attachClick(holder, view, new WallpaperOpenAnimation(this, holder));
        return holder;
    }

    // ── ViewHolder ────────────────────────────────────────────────────────────

    public static final class WallpaperViewHolder
            extends ItemAdapter.ViewHolder<WallpaperItem> {

        public final ImageView thumbnailView;
        public final TextView nameView;
        public final ResolverRef imageLoader = ResolverRefs.createResolverRef();

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.wallpaper_thumbnail);
            nameView = itemView.findViewById(R.id.wallpaper_name);
        }

        @Override
        public final void bind(Item item) {
            WallpaperInfo info = ((WallpaperItem) item).wallpaperInfo;
            Context ctx = thumbnailView.getContext();

            // Appends thumb to a fixed base. A null thumb becomes the text "null" in the path,
            // while the cache key below is then null.
            String thumbUrl = "https://wallpapers.example/" + info.thumb;

            ImageLoader loader = ActivityLauncher.imageLoader(ctx);

            Factory.Builder builder = new Factory.Builder(ctx);
            builder.data = thumbUrl;
            builder.target = new ImageViewTarget(thumbnailView);
            // With no transition, no crossfade and no fallback resource, the secondary box
            // background is shown until the image arrives.
            builder.transitionFactory = null;
            builder.placeholder = null;
            builder.fallbackResId = 0;
            builder.crossfade = false;
            builder.placeholderResId = R.drawable.box_background_secondary;
            builder.error = null;
            builder.transformation = new Transformations.Shape(100, 2);

            // A disk cache key is made only for a non-null thumb. The memory cache key takes thumb
            // as it is, null included.
            CacheKeys.StringCacheKey key = info.thumb != null ? new CacheKeys.StringCacheKey(info.thumb) : null;
            builder.cacheKey = key;
            builder.memoryCacheKey = info.thumb;
            builder.listener = new WallpaperLoadCallback(this);

            // The load is asynchronous, so the name below is set before the image appears.
            loader.enqueue(builder.build());

            nameView.setText(info.name);
        }
    }
}
