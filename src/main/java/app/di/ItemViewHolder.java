/*
 * Base RecyclerView holder for launcher tiles, plus a factory that turns an integer view type into
 * a concrete holder. Companion.create either inflates a layout into the RecyclerView and passes
 * the view to a holder subclass, or hands the RecyclerView itself to subclasses that build their
 * own view. Every holder receives the same ItemMoveCallbacks screen, which wires click and
 * long-click handling when a holder is built with initialize set. Koin access goes through the
 * process-wide GlobalContext, so no per-holder container is kept.
 */
package app.di;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

public class ItemViewHolder extends RecyclerView.ViewHolder implements KoinComponent, ReusableHolder {

  /**
   * Looks up the global Koin each time rather than storing it, so it reflects whatever instance
   * GlobalContext holds at call time.
   */
  @Override
  public final Koin getKoin() {
    return GlobalContext.INSTANCE.get();
  }
  /**
   * When initialize is false the row gets no click or long-click wiring from screen; case 1's
   * padding row uses this. The calls run inside the base constructor, so screen receives this
   * before any subclass constructor body has run, and subclass fields are still unset at that
   * moment.
   */
  public ItemViewHolder(final ItemMoveCallbacks screen, final View view, final boolean initialize) {
    super(view);
    this.context = view.getContext();
    if (initialize) {
      screen.bindClickListener(this, view);
      screen.bindLongClickListener(this, view);
    }
  }

  /**
   * Taken from the view at construction, so it is the context the layout was inflated with.
   */
  public final Context context;

  /** The row's view (ItemListAdapter's name for itemView). */
  public final View getView() {
    return itemView;
  }

  /** The position of the holder's row in the adapter, or -1 when it shows no current row. */
  public final int getItemPosition() {
    return getAdapterPosition();
  }

  /**
   * Uses instanceof, so subclasses of ServiceTileHolder also count as service tiles.
   */
  public boolean isServiceTile() {
    return this instanceof ServiceTileHolder;
  }

  /** The service tile (the clock header) is rebound in place: ReuseAwareItemAnimator lets the list reuse it. */
  @Override
  public boolean isReusable() {
    // Every other holder type reports false here, since this only forwards to isServiceTile.
    return isServiceTile();
  }

  /** Whether the holder shows a widget stack (WidgetStackViewHolder says so). */
  public boolean isStack() {
    // Not final, so a subclass can override it to return true.
    return false;
  }

  @Override
  public String toString() {
    // The same text is returned for every instance; it carries no position or type.
    return "Vh()";
  }

  /**
   * Holds the factory; the static Companion field below is its only instance.
   */
  public static final class Companion {
    /**
     * Each view type maps to one layout and holder, though several types share a layout and differ
     * only in constructor flags; for example, 0 and 36 both inflate home_tile_default, with 0
     * passing true and 36 passing IconSizeType.SEARCH. recyclerView serves as the inflation
     * parent, and binding is used only by the service tile.
     */
    public static ItemViewHolder create(final ItemMoveCallbacks screen,
        final RecyclerView recyclerView, final int viewType, final IconLoader binding) {
      // Locals naming the three icon sizes, passed to the holders that take an IconSizeType.
      final IconSizeType popup = IconSizeType.POPUP;
      final IconSizeType launcherScreen = IconSizeType.LAUNCHER_SCREEN;
      final IconSizeType search = IconSizeType.SEARCH;
      final ItemViewHolder holder;
      // The numbering has gaps: 7, 12, 17 and 24 have no case, so they fall to the default and
      // throw, as does any number outside 0 to 41.
      switch (viewType) {
      case 0: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_default);
        // Case 19 builds the same holder with the same flags on popup_tile_default instead.
        holder = new IconHeaderViewHolder(screen, itemView, true, true);
        break;
      }

      case 1: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_padding);
        holder = new ItemViewHolder(screen, itemView, false);
        break;
      }

      case 2: {
        holder = new ServiceTileHolder(screen, recyclerView, binding);
        break;
      }

      case 3: {
        holder = new HomeTileTipViewHolder(screen, recyclerView);
        break;
      }

      case 4: {
        final View itemView =
            ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_notification_preview);
        // Compared with case 29, the boolean flags and icon size are swapped and the trailing
        // number is 16 rather than 48.
        holder = new PopupBase(screen, itemView, false, launcherScreen, true, 16);
        break;
      }

      case 5: {
        holder = new NotificationPopup(screen, recyclerView, false);
        break;
      }

      case 6: {
        holder = new IconTarget(screen, recyclerView);
        break;
      }

      case 8: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_section_header);
        // The tweak runs on the freshly inflated view before the holder is built, so the holder
        // sees the adjusted view.
        if (LayoutFlags.tweakSectionHeader) {
          ViewTweaks.apply(itemView);
        }
        holder = new TitleTileHolder(screen, itemView, false);
        break;
      }

      case 9: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.popup_tile_default);
        // Same layout as case 19 but with the popup icon size instead of a boolean flag.
        holder = new IconHeaderViewHolder(screen, itemView, popup, true);
        break;
      }

      case 10: {
        // Cases 10 and 11 differ only in the boolean passed to ToggleViewHolder.
        holder = new ToggleViewHolder(screen, recyclerView, false);
        break;
      }

      case 11: {
        holder = new ToggleViewHolder(screen, recyclerView, true);
        break;
      }

      case 13: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.popup_tile_empty_state);
        holder = new EmptyStateViewHolder(screen, itemView, true);
        break;
      }

      case 14: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_text_only);
        holder = new TitleTileHolder(screen, itemView, true);
        break;
      }

      case 15: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_custom_icon);
        holder = new IconHeaderViewHolder(screen, itemView, true, false);
        break;
      }

      case 16: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_widget_preview);
        holder = new WidgetPreviewHolder(screen, itemView);
        break;
      }

      case 18: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_widget);
        // The listeners forward to the view's own performClick and performLongClick; case 20
        // builds the same holder except that the final flag is true.
        holder = new WidgetStackViewHolder(screen, itemView, new StackListeners(View::performClick, View::performLongClick), false);
        break;
      }

      case 19: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.popup_tile_default);
        holder = new IconHeaderViewHolder(screen, itemView, true, true);
        break;
      }

      case 20: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_widget);
        holder = new WidgetStackViewHolder(screen, itemView, new StackListeners(View::performClick, View::performLongClick), true);
        break;
      }

      case 21: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_secondary_text);
        holder = new SecondaryTextTileHolder(screen, itemView, launcherScreen, true);
        break;
      }

      case 22: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_secondary_text);
        holder = new SecondaryTextTileHolder(screen, itemView, search, true);
        break;
      }

      case 23: {
        final View itemView =
            ViewUtilsKt.inflateLayout(recyclerView, R.layout.popup_tile_widget_placeholder);
        // Unlike case 1, this plain holder is built with initialize true, so screen wires clicks
        // on the placeholder.
        holder = new ItemViewHolder(screen, itemView, true);
        break;
      }

      case 25: {
        holder = new BadgedTileViewHolder(screen, recyclerView);
        break;
      }

      case 26: {
        final Context context = recyclerView.getContext();
        // AppCompatResources.getDrawable can return null, and the result is passed on without a
        // check.
        final Drawable drawable =
            AppCompatResources.getDrawable(context, R.drawable.ic_delete_24dp);
        holder = new SecondaryButtonTile(screen, recyclerView, drawable);
        break;
      }

      case 27: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_headline);
        // Case 38 builds the same holder class with the flag true and 4 in place of 8.
        holder = new TextHeaderHolder(screen, itemView, false, 8);
        break;
      }

      case 28: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_indented);
        holder = new IconHeaderViewHolder(screen, itemView, true, true);
        break;
      }

      case 29: {
        final View itemView =
            ViewUtilsKt.inflateLayout(recyclerView, R.layout.popup_tile_notification_preview);
        // Same holder class as case 4 but on the popup layout with the popup icon size.
        holder = new PopupBase(screen, itemView, true, popup, false, 48);
        break;
      }

      case 30: {
        final View itemView =
            ViewUtilsKt.inflateLayout(recyclerView, R.layout.dialog_sheet_button_positive);
        holder = new TitleTileHolder(screen, itemView, true);
        break;
      }

      case 31: {
        final View itemView =
            ViewUtilsKt.inflateLayout(recyclerView, R.layout.dialog_sheet_button_negative);
        holder = new TitleTileHolder(screen, itemView, true);
        break;
      }

      case 32: {
        holder = new NotificationPopup(screen, recyclerView, true);
        break;
      }

      case 33: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.dialog_sheet_header);
        holder = new TitleTileHolder(screen, itemView, false);
        break;
      }

      case 34: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.calendar_tile_button);
        holder = new IconHeaderViewHolder(screen, itemView, true, false);
        break;
      }

      case 35: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_loading);
        holder = new LoadingViewHolder(screen, itemView);
        break;
      }

      case 36: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_default);
        holder = new IconHeaderViewHolder(screen, itemView, search, true);
        break;
      }

      case 37: {
        holder = new CalendarTileHolder(screen, recyclerView);
        break;
      }

      case 38: {
        final View itemView =
            ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_new_year_total_usage);
        holder = new TextHeaderHolder(screen, itemView, true, 4);
        break;
      }

      case 39: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_secondary_text);
        holder = new SecondaryTextTileHolder(screen, itemView, launcherScreen, false);
        break;
      }

      case 40: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_default);
        ((TextView) itemView.findViewById(R.id.header_text_view)).setMaxLines(2);
        holder = new IconHeaderViewHolder(screen, itemView, search, true);
        break;
      }

      case 41: {
        final View itemView = ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_secondary_text);
        ((TextView) itemView.findViewById(R.id.header_text_view)).setMaxLines(2);
        holder = new SecondaryTextTileHolder(screen, itemView, search, true);
        break;
      }

      default:
        // Throws for any view type without a case instead of returning null, so create never
        // returns null.
        throw new SwitchCaseException(viewType);
      }
      return holder;
    }
  }

  public static final Companion Companion = new Companion();
}
