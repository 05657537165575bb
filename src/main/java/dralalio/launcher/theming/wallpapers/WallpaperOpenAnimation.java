/*
 * Runs when a wallpaper cell is chosen: it records the selection on the activity, starts loading
 * the full image into the expanded view and animates that view growing out of the tapped
 * thumbnail. invoke takes the item from its second argument, stores the holder's thumbnail and the
 * item's WallpaperInfo on the adapter's activity, stops the grid's scroll and enables the sheet
 * controller. It then queues an image request and plays a 200 ms decelerating move-and-scale from
 * the thumbnail's bounds to the view's own, with an ExpandCallback for the activity attached as
 * the listener.
 */
package dralalio.launcher.theming.wallpapers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ActivityLauncher;
import shared.CacheKeys;
import app.di.ExpandAnimator;
import shared.ExpandCallback;
import shared.ExpandListenerAdapter;
import shared.Factory;
import kotlin.jvm.functions.Function2;
import shared.ImageLoader;
import shared.LambdaBase;
import app.di.SheetState;
import app.di.RectTriple;
import shared.Sizes;
import kotlin.Unit;

import coil.target.ImageViewTarget;

public final class WallpaperOpenAnimation extends LambdaBase implements Function2 {
    public final WallpaperCollectionAdapter adapter;
    public final WallpaperCollectionAdapter.WallpaperViewHolder holder;

    public WallpaperOpenAnimation(final WallpaperCollectionAdapter adapter, final WallpaperCollectionAdapter.WallpaperViewHolder holder) {
        // The arity passed up is 2, matching Function2.
        super(2);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The first argument is never read; only the item passed second chooses the wallpaper.
        final WallpaperCollectionAdapter.WallpaperItem item = (WallpaperCollectionAdapter.WallpaperItem) p2;
        final WallpaperCollectionActivity activity = adapter.activity;
        // The thumbnail is kept on the activity and is also used below as the animation's starting
        // bounds.
        final ImageView thumbnail = activity.wallpaperThumbnail = holder.thumbnailView;
        final WallpaperInfo wallpaper = item.wallpaperInfo;
        activity.currentWallpaper = wallpaper;
        final RecyclerView recyclerView = activity.recyclerView;
        // Halts any scroll in progress before the expanded view opens over the grid.
        recyclerView.stopScroll();
        final SheetState bottomSheetController = activity.bottomSheetController;
        bottomSheetController.setEnabled(true);
        final ImageView imageView = activity.expandedWallpaper;
        final String path = wallpaper.path;
        // The full image's address is a fixed base with the wallpaper's relative path appended.
        final String url = "https://cdn.homescreen.example/" + path;
        final ImageLoader imageLoader = ActivityLauncher.imageLoaderFor(imageView.getContext());
        final Factory.Builder builder = new Factory.Builder(imageView.getContext());
        builder.data = url;
        builder.target = new ImageViewTarget(imageView);
        builder.placeholder = null;
        builder.error = null;
        builder.fallbackResId = 0;
        builder.size = new Sizes.Size(100, 2);
        final String thumb = wallpaper.thumb;
        // The memory cache is keyed by thumb and the disk cache by path; each key is left null
        // when its string is null.
        builder.memoryCacheKey = (thumb != null) ? new CacheKeys.Key(thumb) : null;
        builder.diskCacheKey = (path != null) ? new CacheKeys.Key(path) : null;
        builder.tag = path;
        imageLoader.enqueue(builder.build());
        final ImageView expandedView = activity.expandedWallpaper;
        final ExpandCallback callback = new ExpandCallback(activity);
        // Grow the expanded view from the thumbnail's bounds to its own
        final RectTriple bounds = ExpandAnimator.computeBounds(thumbnail, expandedView);
        final RectF from = (RectF) bounds.from;
        final RectF to = (RectF) bounds.to;
        final float scale = ((Number) bounds.scale).floatValue();
        // With the pivot at the top-left corner, scaling grows right and down from the same corner
        // that the X and Y animations move, so the view tracks the from and to rectangles.
        expandedView.setPivotX(0.0f);
        expandedView.setPivotY(0.0f);
        final AnimatorSet animatorSet = new AnimatorSet();
        final AnimatorSet.Builder animations = animatorSet.play(ObjectAnimator.ofFloat(expandedView, View.X, new float[] { from.left, to.left }));
        animations.with(ObjectAnimator.ofFloat(expandedView, View.Y, new float[] { from.top, to.top }));
        // The scale starts at the factor from computeBounds and ends at 1, the view's full size.
        animations.with(ObjectAnimator.ofFloat(expandedView, View.SCALE_X, new float[] { scale, 1.0f }));
        animations.with(ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, new float[] { scale, 1.0f }));
        animatorSet.addListener(new ExpandListenerAdapter(callback));
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200L);
        animatorSet.start();
        // 0 is View.VISIBLE; the view is shown once the animation has been started.
        expandedView.setVisibility(0);
        // Function2 must return a value, so invoke returns Unit.
        return Unit.INSTANCE;
    }
}
