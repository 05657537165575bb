/*
 * Pairs a widget's SizeSpec with a span computed from its width. Builder.fromProvider resolves one
 * LauncherWidgetView, loading and storing its size range from the AppWidgetProviderInfo when it is
 * missing, and fromProviders merges the results for several items into one WidgetSizeInfo of
 * per-field maxima, returning null when none resolve.
 */
package app.di;

import android.appwidget.AppWidgetProviderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class WidgetSizeInfo {
    public static final Builder Companion = new Builder();
    public final int span;
    public final SizeSpec range;

    public WidgetSizeInfo(SizeSpec range, int span) {
        this.range = range;
        this.span = span;
    }

    public static final class Builder {
        public static WidgetSizeInfo fromProvider(DialogOptions providers, LauncherWidgetView item) {
            SizeSpec sizeRange = item.sizeRange;
            if (sizeRange == null) {
                // The provider lookup is keyed by item.spanX; an unknown widget yields null
                // instead of an exception.
                AppWidgetProviderInfo info = providers.getAppWidgetInfo(item.spanX);
                if (info == null) {
                    return null;
                }
                // Stores the range on the item, so later calls skip the lookup; if the range is
                // still null afterwards, that is an error rather than a null result.
                item.updateSizeRange(info);
                sizeRange = item.sizeRange;
                if (sizeRange == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            }
            Integer currentWidthPx = item.currentWidthPx;
            // Falls back to getMinHeightPx when no current width is set; either value feeds
            // CursorUtil.calcSpan together with the range's heightRange.
            int width = currentWidthPx != null ? currentWidthPx.intValue() : item.getMinHeightPx();
            return new WidgetSizeInfo(sizeRange, CursorUtil.calcSpan(width, sizeRange.heightRange));
        }

        // Merges the sizes of all resolvable items, taking the largest value of each dimension.
        public static WidgetSizeInfo fromProviders(DialogOptions providers, List modules) {
            Iterable<LauncherWidgetView> iterable = modules;
            // Items that cannot be resolved are skipped, not fatal.
            ArrayList sizes = new ArrayList();
            for (LauncherWidgetView resizeItem : iterable) {
                WidgetSizeInfo fromProvider = WidgetSizeInfo.Companion.fromProvider(providers, resizeItem);
                if (fromProvider != null) {
                    sizes.add(fromProvider);
                }
            }
            // Returns null only when no item resolves, which includes an empty list.
            if (sizes.isEmpty()) {
                return null;
            }
            Iterator it = sizes.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            // The largest defaultHeight is kept in maxWidth and passed first to the merged
            // SizeSpec, and the largest minWidth is kept in maxHeight and passed second; each loop
            // is a plain running maximum.
            int maxWidth = ((WidgetSizeInfo) it.next()).range.defaultHeight;
            while (it.hasNext()) {
                int width = ((WidgetSizeInfo) it.next()).range.defaultHeight;
                if (maxWidth < width) {
                    maxWidth = width;
                }
            }
            Iterator it2 = sizes.iterator();
            if (!it2.hasNext()) {
                throw new NoSuchElementException();
            }
            int maxHeight = ((WidgetSizeInfo) it2.next()).range.minWidth;
            while (it2.hasNext()) {
                int height = ((WidgetSizeInfo) it2.next()).range.minWidth;
                if (maxHeight < height) {
                    maxHeight = height;
                }
            }
            Iterator it3 = sizes.iterator();
            if (!it3.hasNext()) {
                throw new NoSuchElementException();
            }
            // Both resize bounds are maxima, so the merged minimum is the largest minimum of any
            // item.
            int minResizeHeight = ((WidgetSizeInfo) it3.next()).range.heightRange.minHeight;
            while (it3.hasNext()) {
                int minHeight = ((WidgetSizeInfo) it3.next()).range.heightRange.minHeight;
                if (minResizeHeight < minHeight) {
                    minResizeHeight = minHeight;
                }
            }
            Iterator it4 = sizes.iterator();
            if (!it4.hasNext()) {
                throw new NoSuchElementException();
            }
            int maxResizeHeight = ((WidgetSizeInfo) it4.next()).range.heightRange.maxHeight;
            while (it4.hasNext()) {
                int itemMaxHeight = ((WidgetSizeInfo) it4.next()).range.heightRange.maxHeight;
                if (maxResizeHeight < itemMaxHeight) {
                    maxResizeHeight = itemMaxHeight;
                }
            }
            // Equal bounds are accepted. For example, items with bounds 80..150 and 200..200
            // merge to 200..200 and pass here.
            if (!(minResizeHeight <= maxResizeHeight)) {
                // This throws only when some item has its own minimum above its maximum, since the
                // largest minimum never exceeds that item's maximum; for example, a single item
                // with bounds 150..100 fails.
                throw new IllegalArgumentException("Minimum resize height must be smaller than maximum resize height".toString());
            }
            Iterator it5 = sizes.iterator();
            if (!it5.hasNext()) {
                throw new NoSuchElementException();
            }
            // The span is the largest item span, not one recomputed from the merged range.
            int maxSpan = ((WidgetSizeInfo) it5.next()).span;
            while (it5.hasNext()) {
                int itemSpan = ((WidgetSizeInfo) it5.next()).span;
                if (maxSpan < itemSpan) {
                    maxSpan = itemSpan;
                }
            }
            return new WidgetSizeInfo(new SizeSpec(maxWidth, maxHeight, new HeightRange(minResizeHeight, maxResizeHeight)), maxSpan);
        }
    }
}
