/*
 * Models a launcher widget item that is built from a stored WidgetSnapshot and turned back into
 * one by toSnapshot. updateSizeRange derives a default height, a minimum width and a clamped
 * height range from the provider's AppWidgetProviderInfo. setWidthPx and updateWidgetSize depend
 * on that range and throw until updateSizeRange has run. updateWidgetSize turns widthPercent of
 * the root view's full width, plus the stored currentWidthPx value, into pixel layout params, and
 * uses needsResize to skip repeat work. Icons come from an icon-pack provider when one exists,
 * otherwise from the app's own icon or a badge placeholder.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;

import app.ItemInfo;

public final class LauncherWidgetView extends ItemInfo {

   public final PackageKey widgetInfo;
   public final int spanX;
   public final long itemId;
   public final int flags;
   public final long userId;
   /**
    * Null until updateSizeRange runs; setWidthPx and updateWidgetSize throw while it is null.
    */
   public SizeSpec sizeRange;
   /**
    * Clamped to the height bounds of sizeRange and used as the pixel height in updateWidgetSize;
    * it is null until updateSizeRange or setWidthPx sets it.
    */
   public Integer currentWidthPx;
   /**
    * Cleared whenever the range or the stored value changes, and set after updateWidgetSize
    * applies layout params; while it is set, updateWidgetSize does nothing unless forced.
    */
   public boolean needsResize;
   /**
    * Percentage of the root view's width including its margins, e.g. 50 of 1080 px gives 540 px.
    */
   public final int widthPercent;
   public final int minHeightDp;
   public final boolean supportsResize;
   public final boolean canChangeSize;
   public final boolean isHorizontallyResizable;
   public final boolean folder;
   public static final SizeCalculator Companion;


   @Override
   public final boolean isFolder() {
      return this.folder;
   }

   public final void updateSizeRange(AppWidgetProviderInfo info) {
      Context context = this.context;
      Resources resources = context.getResources();
      // Default height from the provider's target cells or minHeight; it also serves as a floor
      // for the API 31 max resize height below.
      int defaultHeight = LauncherWidgetView.SizeCalculator.calculateMinHeight(info, context);
      int minWidthPx = resources.getDimensionPixelSize(dralalio.launcher.R.dimen.widget_min_resize_width);
      int minResizeHeightPx = resources.getDimensionPixelSize(dralalio.launcher.R.dimen.widget_min_resize_height);
      // Flag 128 picks the popup dimension for the height ceiling instead of the home one.
      int maxHeight = DimenUtils.getPixelSize(context, this.hasFlag(128) ? dralalio.launcher.R.dimen.widget_max_resize_height_popup : dralalio.launcher.R.dimen.widget_max_resize_height_home);
      // Provider's minResizeHeight kept between the launcher minimum and the ceiling; coerceIn
      // throws if that minimum exceeds the ceiling.
      int minHeight = RangesKt.coerceIn(info.minResizeHeight, minResizeHeightPx, maxHeight);
      // On API 31+, a nonzero provider maxResizeHeight is raised to at least defaultHeight and
      // minHeight, then used only if it lowers the ceiling, e.g. ceiling 800, provider max 300,
      // default 400 and min 200 give 400.
      if(BuildFlags.isApi31 && info.maxResizeHeight != 0) {
         int maxResizeHeight = info.maxResizeHeight;
         if(maxResizeHeight < defaultHeight) {
            maxResizeHeight = defaultHeight;
         }

         if(maxResizeHeight < minHeight) {
            maxResizeHeight = minHeight;
         }

         if(maxResizeHeight <= maxHeight) {
            maxHeight = maxResizeHeight;
         }
      } else if(maxHeight < minHeight) {
         maxHeight = minHeight;
      }

      int minResizeWidth = info.minResizeWidth;
      HeightRange heightRange = new HeightRange(minHeight, maxHeight);
      // Minimum width is the provider's minResizeWidth, but never below the launcher's
      // widget_min_resize_width dimension.
      this.sizeRange = new SizeSpec(defaultHeight, minResizeWidth >= minWidthPx ? minResizeWidth : minWidthPx, heightRange);
      // Seeds the stored value from minHeightDp in px, kept inside the new height range, and
      // clears needsResize so the next updateWidgetSize applies it.
      this.currentWidthPx = RangesKt.coerceIn(this.getMinHeightPx(), heightRange.minHeight, heightRange.maxHeight);
      this.needsResize = false;
   }

   @Override
   public final Drawable createDefaultIcon(final Context context) {
      // When an icon-pack provider exists it may supply the icon; AppIconLoader lets it fetch the
      // app icon lazily.
      CustomIconProvider provider = this.iconPackManager.getIconProvider();
      CacheStore4 iconManager = this.iconManager;
      Drawable drawable;
      if(provider != null) {
         // loads the app icon only when the provider asks for it
         final class AppIconLoader extends Lambda implements Function0 {
            public AppIconLoader() {
               super(0);
            }

            @Override
            public final Object invoke() {
               return LauncherWidgetView.this.loadAppIcon(context);
            }
         }
         AppIconLoader loader = new AppIconLoader();
         iconManager.getIconCache();
         drawable = provider.loadIcon(context, this.widgetInfo, loader, iconManager.getMaxIconSize());
      } else {
         drawable = null;
      }

      AppKey itemType = this.itemType;
      // Falls back to loadAppIcon when there is no provider or the provider returns null; the
      // final argument to createBitmapInfo differs between the two paths.
      return drawable != null
            ? iconManager.getIconCache().createBitmapInfo(drawable, itemType.user, false)
            : iconManager.getIconCache().createBitmapInfo(this.loadAppIcon(context), itemType.user, true);
   }

   /**
    * Requires currentWidthPx; converts it from px to dp by rounding (e.g. 630 px at density 2.625
    * gives 240 dp) and passes it with widthPercent to options.updateWidgetSize, returning the
    * suspend marker when that call suspends.
    */
   public final Object applyWidthAsync(DialogOptions options, Continuation<? super Unit> continuation) {
      Integer widthPx = this.currentWidthPx;
      if(widthPx == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else {
         int widthDp = MathKt.roundToInt(widthPx.intValue() / this.context.getResources().getDisplayMetrics().density);
         Object result = options.updateWidgetSize(this, null, new Integer(this.widthPercent), new Integer(widthDp), null, continuation);
         if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
         } else {
            return Unit.INSTANCE;
         }
      }
   }

   @Override
   public final void relayLog(ActionCallback callback, View view, ListItem logger, Bundle options) {
   }

   /**
    * Loads the icon of itemType's package through PackageManager; if the package is missing or has
    * no icon, builds a BadgeDrawable from ic_widget_24dp with the theme's backgroundColor and
    * primaryColor (0 when unset) and a 0.25 factor.
    */
   public final Drawable loadAppIcon(Context context) {
      PackageManager packageManager = context.getPackageManager();
      Drawable drawable = null;
      PackageItemInfo info = null;
      try {
         info = PackageQueries.getApplicationInfo(packageManager, this.itemType.packageName, true);
      } catch (PackageManager.NameNotFoundException e) {
         // no package info; the placeholder icon is used below
      }

      if(info != null) {
         drawable = info.loadIcon(packageManager);
      }

      if(drawable == null) {
         TypedArray array = context.obtainStyledAttributes(new int[]{dralalio.launcher.R.attr.backgroundColor, dralalio.launcher.R.attr.primaryColor});
         BadgeDrawable badge;
         try {
            Object sharedInstance = ResourceManagerInternal.get();
            Drawable icon = AppCompatResources.getDrawable(context, dralalio.launcher.R.drawable.ic_widget_24dp);
            int backgroundColor = array.getColor(0, 0);
            int primaryColor = array.getColor(1, 0);
            badge = new BadgeDrawable(context, icon, backgroundColor, primaryColor, 0.25F);
         } finally {
            // Recycled in finally so the TypedArray is released even if building the drawable
            // throws.
            array.recycle();
         }

         drawable = badge;
      }

      return drawable;
   }

   @Override
   public final boolean shouldWatchIcon() {
      return this.canChangeSize;
   }

   @Override
   public final boolean isPersistable() {
      return this.isHorizontallyResizable;
   }

   @Override
   public final boolean isDraggable() {
      return this.supportsResize;
   }

   /**
    * Stores widthPx clamped to the height bounds of sizeRange (e.g. 900 with range 200..800 stores
    * 800) and clears needsResize; throws IllegalStateException if updateSizeRange has not run.
    */
   public final void setWidthPx(int widthPx) {
      SizeSpec sizeRange = this.sizeRange;
      if(sizeRange == null) {
         throw new IllegalStateException("Required value was null.".toString());
      } else {
         this.currentWidthPx = RangesKt.coerceIn(widthPx, sizeRange.heightRange.minHeight, sizeRange.heightRange.maxHeight);
         this.needsResize = false;
      }
   }

   @Override
   public final boolean isAppItem() {
      return true;
   }

   public final int getMinHeightPx() {
      // Truncates dp times density, e.g. 100 dp at 2.75 gives 275 px.
      return (int)((float)this.minHeightDp * this.context.getResources().getDisplayMetrics().density);
   }

   public final boolean hasFlag(int flag) {
      boolean hasFlag;
      // True only when every bit of flag is set, so a multi-bit mask needs all of its bits.
      if((this.flags & flag) == flag) {
         hasFlag = true;
      } else {
         hasFlag = false;
      }

      return hasFlag;
   }

   public final void updateWidgetSize(View rootView, AdvanceableAppWidgetView widgetView, boolean force) {
      // Skips when a size was already applied since the last range or value change, unless force
      // is true.
      if(!this.needsResize || force) {
         // Reports the problem and returns while the root is not laid out, leaving needsResize
         // unchanged so a later call retries.
         if(rootView.getWidth() <= 0) {
            ErrorReporter.reportError(new RuntimeException("Root view width is zero. Aborting updating widget size"));
         } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)rootView.getLayoutParams();
            int totalWidth = rootView.getWidth() + layoutParams.getMarginStart() + layoutParams.getMarginEnd();
            SizeSpec sizeRange = this.sizeRange;
            if(sizeRange == null) {
               throw new IllegalArgumentException("Required value was null.".toString());
            } else {
               // E.g. widthPercent 50 of a total of 1000 gives 500; the width is then raised to
               // sizeRange.minWidth, but never past totalWidth.
               int widthPx = (int)((float)this.widthPercent / 100.0F * (float)totalWidth);
               int minWidth = Math.min(totalWidth, sizeRange.minWidth);
               if(widthPx < minWidth) {
                  widthPx = minWidth;
               }

               Integer currentHeight = this.currentWidthPx;
               if(currentHeight == null) {
                  throw new IllegalArgumentException("Required value was null.".toString());
               } else {
                  int heightPx = currentHeight.intValue();
                  Context context = this.context;
                  // Dp values here are truncated, whereas applyWidthAsync rounds.
                  int widthDp = (int)((float)widthPx / context.getResources().getDisplayMetrics().density);
                  int heightDp = (int)((float)heightPx / context.getResources().getDisplayMetrics().density);
                  (new Handler(Looper.getMainLooper())).post(new WidgetSizeRunnable(widgetView, widthDp, heightDp));
                  int gravity;
                  // Flag 64 anchors the widget at the start edge (Gravity.START), otherwise it is
                  // centered horizontally; vertical centering (16) is always added.
                  if((this.flags & 64) == 64) {
                     gravity = 8388611;
                  } else {
                     gravity = 1;
                  }

                  widgetView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx, gravity | 16));
                  // Marks the size as applied so that repeat calls without force return early.
                  this.needsResize = true;
               }
            }
         }
      }
   }

   public final WidgetSnapshot toSnapshot() {
      // Argument order must match the WidgetSnapshot constructor; widgetId comes from key.id and
      // the label from title.
      return new WidgetSnapshot(this.key.id, this.itemType.packageName, this.widgetInfo.className, this.userId, this.itemId, this.spanX, this.title, this.subtitle, this.widthPercent, this.minHeightDp, this.flags);
   }

   static {
      Companion = new SizeCalculator();
   }


   public LauncherWidgetView(WidgetSnapshot snapshot, ItemInfo.Payload payload) {
      // Resolves the user from the snapshot's serial number through the payload's user manager and
      // builds the shared AppKey from it.
      this(snapshot, payload, new AppKey(snapshot.packageName, payload.userManager.getUserForSerial(snapshot.userSerial)));
   }

   // shares one app key between the base item and the widget info
   private LauncherWidgetView(WidgetSnapshot snapshot, ItemInfo.Payload payload, AppKey appKey) {
      super(appKey, new ItemKey(snapshot.widgetId, 1), snapshot.label, snapshot.subtitle, 0, Dimension.DEFAULT, payload);

      this.widgetInfo = new PackageKey(appKey, snapshot.componentName);
      this.spanX = snapshot.spanX;
      this.itemId = snapshot.itemId;
      this.flags = snapshot.flags;
      this.userId = snapshot.userSerial;
      this.widthPercent = snapshot.widthPercent;
      this.minHeightDp = snapshot.minHeightDp;
      // These four booleans are true for every instance, so isDraggable, shouldWatchIcon,
      // isPersistable and isFolder always return true.
      this.supportsResize = true;
      this.canChangeSize = true;
      this.isHorizontallyResizable = true;
      this.folder = true;
   }

   /** The provider's default height in px as SizeCalculator counts it (WidgetItemBuilder asks the widget class). */
   public static int calculateMinHeight(AppWidgetProviderInfo info, Context context) {
      return SizeCalculator.calculateMinHeight(info, context);
   }

   public static final class SizeCalculator {

      /**
       * Without an API 31 target cell height, a minHeight up to one virtual cell becomes one cell,
       * otherwise at least two cells, e.g. cell 100 px with minHeight 150 gives 200 and with 250
       * gives 250; with targetCellHeight 3 it is the larger of three cells and minHeight.
       */
      public static int calculateMinHeight(AppWidgetProviderInfo info, Context context) {
         int minHeight = info.minHeight;
         int cellHeight = DimenUtils.getPixelSize(context, dralalio.launcher.R.dimen.widget_virtual_cell_height);
         if(BuildFlags.isApi31 && info.targetCellHeight > 0) {
            int targetHeight = info.targetCellHeight * cellHeight;
            if(targetHeight >= minHeight) {
               minHeight = targetHeight;
            }

            return minHeight;
         } else if(minHeight <= cellHeight) {
            return cellHeight;
         } else {
            cellHeight *= 2;
            if(minHeight >= cellHeight) {
               cellHeight = minHeight;
            }

            return cellHeight;
         }
      }

   }
}
