/*
 * Adapter for a tile sheet with two kinds of rows: header rows, and one row holding a horizontally
 * scrolling strip of tiles. It creates the matching view holder by comparing the view type with
 * each row's layout id. The constructor builds a themed context whose day or night mode follows
 * themeConfig, and the inner TileAdapter and the strip's drawables and tints all use that context.
 * updateItems fills the inner adapter from a collection of icon requests, or shows a placeholder
 * tile when the collection is empty.
 */
package app.di;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;
import app.DataRepository;
import app.di.tilesheet.SelectionListener;
import app.di.tilesheet.TileAdapter;
import app.di.tilesheet.UnaryFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Creates one of two types of view holder:
 * <ul>
 * <li>a [HeaderViewHolder] showing a header text and an icon</li>
 * <li>a [RecyclerViewHolder] which displays a scrollable row of tiles</li>
 * </ul>
 */
public final class TileSheetAdapter extends BaseTileAdapter {
  /**
   * Inner adapter that every RecyclerViewHolder shows; updateItems writes its rows.
   */
  public final TileAdapter tileAdapter;
  public final AppRepository2 options;
  public final DataRepository selection;
  public final CacheStore4 clickHandler;
  public final CoroutineScopeHolder dragHandler;
  public final LoaderHolder tileSource;
  public final HapticFeedback2 hapticFeedback;
  public final PrefsSource prefs;
  /**
   * Carries the sheet theme and the forced UI mode, so icons, backgrounds and tints follow
   * themeConfig rather than the activity's own mode.
   */
  public final ContextThemeWrapper themedContext;
  public final Context context;
  public final PageLoader themeConfig;
  /**
   * The activity itself; loadIcon reads drawables from it.
   */
  public final Context baseContext;

  @Override
  public final Context getContext() {
    return this.context;
  }

  /**
   * Gets the drawable for resId through the activity context, tints it with onWallpaperColor from
   * the themed context, and wraps it in a ScaledIconDrawable with factor 0.6666667f.
   */
  public final ScaledIconDrawable loadIcon(int resId) {
    Drawable drawable = ColorUtils2.DrawableLoader.getDrawable(this.baseContext, resId);
    DrawableTint.setTint(drawable, ThemeUtils.getColor(this.themedContext, R.attr.onWallpaperColor));
    return new ScaledIconDrawable(drawable, 0.6666667f);
  }

  public TileSheetAdapter(final LauncherBaseActivity baseContext, ResolverRef prefs, DataRepository selection, PageLoader themeConfig, LoaderHolder tileSource, AppRepository2 options, CacheStore4 clickHandler, CoroutineScopeHolder dragHandler, HapticFeedback2 hapticFeedback, LayoutDelegateHolder layoutDelegate) {
    super(TileSheetAdapter.Row.class);
    this.baseContext = baseContext;
    this.prefs = prefs;
    this.selection = selection;
    this.themeConfig = themeConfig;
    this.tileSource = tileSource;
    this.options = options;
    this.clickHandler = clickHandler;
    this.dragHandler = dragHandler;
    this.hapticFeedback = hapticFeedback;

    ContextThemeWrapper themedContext = new ContextThemeWrapper(baseContext, themeConfig.getContext());
    Configuration overrideConfiguration = new Configuration();
    // force the night or day UI mode so the themed resources follow the theme
    int uiMode = themeConfig.isDark() ? 32 : 16;
    // Starts from the activity's current configuration, so only the night bits differ from it.
    overrideConfiguration.setTo(baseContext.getResources().getConfiguration());
    int configUiMode = overrideConfiguration.uiMode;
    // -49 clears the UI_MODE_NIGHT_MASK bits (0x30) and keeps the type bits, and the OR sets 32
    // (UI_MODE_NIGHT_YES) or 16 (UI_MODE_NIGHT_NO); for example, 0x21 with a light theme becomes
    // 0x11.
    overrideConfiguration.uiMode = (configUiMode & -49) | uiMode;
    // ContextThemeWrapper allows this only before its resources are first used, so it must come
    // before the wrapper is passed to TileAdapter or used for drawables.
    themedContext.applyOverrideConfiguration(overrideConfiguration);
    this.themedContext = themedContext;

    this.tileAdapter = new TileAdapter(this.themedContext, prefs, layoutDelegate.delegate);
    // getContext returns the activity, not the themed wrapper.
    this.context = baseContext;
  }

  /**
   * The view type is compared with the layout ids that Companion and RecyclerRow return from
   * getLayoutId; any other id throws SwitchCaseException.
   */
  @Override
  public final TileItems.ViewHolder onCreateViewHolder(final View view, int viewType) {
    if (viewType == R.layout.dialog_sheet_tile_no_selection_indicator) {
      return new HeaderViewHolder(view);
    }
    if (viewType == R.layout.dialog_tile_recycler_view_horizontal) {
      return new RecyclerViewHolder(view);
    }
    throw new SwitchCaseException(viewType);
  }

  /**
   * Each request becomes a TileItemRow at position index + adapterOffset, where the offset is the
   * rows' current index; an offset of 3 with three requests gives positions 3, 4 and 5. Empty
   * input sets one placeholder instead: a block icon with no listener when the assistant option is
   * on, otherwise a pen icon whose SelectionListener is tied to owner.
   */
  public final void updateItems(app.HomePresenter owner, Collection collection, SuggestionClickAdapter clickAdapter) {
    TileItems adapter = this.tileAdapter;
    int adapterOffset = adapter.rows.index;
    if (!collection.isEmpty()) {
      Iterable items = collection;
      ArrayList destination = new ArrayList(CollectionsHelper.collectionSizeOrDefault(items, 10));
      int index = 0;
      Iterator iterator = items.iterator();
      while (true) {
        if (!iterator.hasNext()) break;
        Object item = iterator.next();
        int nextIndex = index + 1;
        // The index can become negative only if the int counter wraps past Integer.MAX_VALUE.
        if (index < 0) {
          CollectionIndexKt.throwIndexOverflow();
        }
        // Every element must be an ActivityIconRequest, otherwise this cast throws
        // ClassCastException.
        ActivityIconRequest request = (ActivityIconRequest) item;
        destination.add(new TileAdapter.TileItemRow(request, index + adapterOffset, clickAdapter, clickHandler, dragHandler));
        index = nextIndex;
      }
      // Replaces the rows with the whole new list at once.
      adapter.rows.setItems(destination);
    } else if (options.getAssistantEnabled()) {
      adapter.rows.setPlaceholder(new TileAdapter.PlaceholderRow(
              adapterOffset, loadIcon(R.drawable.ic_block_white_24dp), null));
    } else {
      adapter.rows.setPlaceholder(new TileAdapter.PlaceholderRow(
              adapterOffset, loadIcon(R.drawable.ic_pen_tool), new SelectionListener(this, owner)));
    }
  }

  /**
   * Base row ordered by position: compareTo subtracts positions, so a position of 2 compared with
   * 5 gives -3 and sorts first.
   */
  public static abstract class Row implements TileItems.Item {
    public final int position;

    public Row(int position) {
        this.position = position;
    }

    @Override
    public final int compareTo(Object other) {
      return this.position - ((TileSheetAdapter.Row)other).position;
    }
  }

  /**
   * Header row data: HeaderViewHolder shows the title and the icon, and HeaderClickListener calls
   * the optional onClick with the header view.
   */
  public static final class Companion extends TileSheetAdapter.Row {
    public final CharSequence title;
    public final Drawable icon;
    public final UnaryFunction<View, VoidResult> onClick;

    public Companion(String title, Drawable icon, UnaryFunction onClick, int position) {
      super(position);
      this.title = title;
      this.icon = icon;
      this.onClick = onClick;
    }

    @Override
    public final int getLayoutId() {
      return R.layout.dialog_sheet_tile_no_selection_indicator;
    }

    @Override
    public final boolean isSame(Object other) {
      // Two headers count as the same item when their titles match; icon, handler and position are
      // not compared.
      return other instanceof TileSheetAdapter.Companion && ObjectsUtils.equals(((TileSheetAdapter.Companion) other).title, this.title);
    }

    @Override
    public final boolean isSelectable(Object other) {
      return true;
    }
  }

  public final class HeaderViewHolder extends BaseTileAdapter<TileSheetAdapter.Row>.ViewHolder<TileSheetAdapter.Companion> {
    public final TextView headerText;
    public final ImageView icon;

    public HeaderViewHolder(View view) {
      super(view);
      headerText = view.findViewById(R.id.header_text_view);
      icon = view.findViewById(R.id.icon_image_view);
      // The listener reads onClick from the Companion passed to it, not from this holder.
      bindClick(this, view, new HeaderClickListener(view));
    }

    @Override
    public final void bind(TileItems.Item item) {
      TileSheetAdapter.Companion data = (TileSheetAdapter.Companion) item;
      headerText.setText(data.title);
      icon.setVisibility(View.VISIBLE);
      icon.setImageDrawable(data.icon);
    }
  }

  /**
   * Non-static so that it can read the outer adapter's themedContext, tileAdapter and prefs. All
   * setup happens here, and bind does nothing because the row carries no data; the tiles come from
   * the shared tileAdapter.
   */
  public final class RecyclerViewHolder extends BaseTileAdapter<TileSheetAdapter.Row>.ViewHolder<TileSheetAdapter.RecyclerRow> {
    public RecyclerViewHolder(View view) {
      super(view);
      RubberBandLayout layout = view.findViewById(R.id.rubber_band_layout);
      RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
      View scrollHint = view.findViewById(R.id.scroll_hint);
      AppCompatImageView imageView = scrollHint.findViewById(R.id.scroll_hint_icon);
      ContextThemeWrapper wrapper = themedContext;
      // Both backgrounds come from the themed context, so they follow the forced night mode.
      layout.setBackground(ColorUtils2.DrawableLoader.getDrawable(wrapper, R.drawable.box_rounded_primary_gradient));
      scrollHint.setBackground(ColorUtils2.DrawableLoader.getDrawable(wrapper, R.drawable.box_scroll_hint_recycler_view_horizontal_primary));
      imageView.setImageTintList(ColorStateList.valueOf(ThemeUtils.getColor(wrapper, R.attr.onWallpaperColor)));
      TileAdapter adapter = tileAdapter;
      PrefsSource source = prefs;
      // the binder attaches itself to the given views, so the instance is not kept
      new RubberBandRecyclerBinder(recyclerView, adapter, source, layout, scrollHint);
    }

    @Override
    public final void bind(TileItems.Item data) {}
  }

  /**
   * Row for the single tile strip. Its position 0 sorts it before any row with a positive
   * position, and isSame matches any other RecyclerRow.
   */
  public static final class RecyclerRow extends TileSheetAdapter.Row {
    public final int layoutRes;

    public RecyclerRow() {
        super(0);
        this.layoutRes = R.layout.dialog_tile_recycler_view_horizontal;
    }

    @Override
    public final int getLayoutId() {
      return this.layoutRes;
    }

    @Override
    public final boolean isSame(Object other) {
      return other instanceof TileSheetAdapter.RecyclerRow;
    }

    @Override
    public final boolean isSelectable(Object other) {
      return true;
    }
  }
}
