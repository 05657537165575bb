/*
 * Turns DetailsItem lists into sheet tiles, choosing the holder class from each row's layout
 * resource and sending every tile click to one shared binder. onCreateHolder builds the holder.
 * Each holder's constructor registers a click handler through bindHolder, and that handler later
 * calls binder with the item, the holder and the clicked view. All holders reach the binder
 * through the outer adapter instance. Recycling unbinds the holder and stops its animation.
 */
package app.di;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;
// The generic list adapter of SelectableAdapter (app.di.ItemAdapter is a dialog)
import dralalio.launcher.dialog.ItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TileAdapter
extends SelectableAdapter<DetailsItem> {
    /**
     * Receives every tile click as (item, holder, view). The constructor assigns a
     * DetailsClickAdapter here, so that type must be a Func3 of this shape.
     */
    public final Function3<DetailsItem, Object, View, Unit> binder;

    public TileAdapter(DetailsClickAdapter binder) {
        super(DetailsItem.class);
        this.binder = binder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Assumes every holder this adapter created is a SelectableHolder. Unbinding drops the old
        // item before the view is reused, and clearAnimation stops any animation still running
        // from the previous bind.
        SelectableAdapter.SelectableHolder selectableHolder = (SelectableAdapter.SelectableHolder) holder;
        selectableHolder.unbind();
        selectableHolder.itemView.clearAnimation();
    }

    @Override
    public final void onViewRecycled(ItemAdapter.Holder holder) {
        SelectableAdapter.SelectableHolder selectableHolder = (SelectableAdapter.SelectableHolder) holder;
        selectableHolder.unbind();
        selectableHolder.itemView.clearAnimation();
    }

    @Override
    public final ItemAdapter.Holder onCreateHolder(View view, int viewType) {
        SelectableAdapter.TypedViewHolder holder;
        // The view type is the layout resource id, so each case names the layout inflated for that
        // row. Secondary details tiles and tiles without a selection indicator both use
        // IconTileHolder, and any unlisted layout throws SwitchCaseException.
        switch (viewType) {
            case R.layout.details_sheet_tile_secondary:
                holder = new IconTileHolder(view);
                break;
            case R.layout.dialog_sheet_tile_divider:
                holder = new DividerTileHolder(view);
                break;
            case R.layout.dialog_sheet_tile_no_selection_indicator:
                holder = new IconTileHolder(view);
                break;
            case R.layout.dialog_sheet_tile_switch:
                holder = new SwitchTileHolder(view);
                break;
            default:
                throw new SwitchCaseException(viewType);
        }
        return holder;
    }

    public final class DividerTileHolder
    extends SelectableAdapter<DetailsItem>.TypedViewHolder<DetailsItem> {
        public DividerTileHolder(View itemView) {
            super(itemView);
            TileAdapter.this.bindHolder(this, itemView, new DividerClickHandler(TileAdapter.this, this));
        }

        @Override
        public final void onBind(DetailsItem item) {
            // Dividers have no content to bind.
        }
    }

    public class IconTileHolder
    extends SelectableAdapter<DetailsItem>.TypedViewHolder<ActionItem> {
        public final ImageView iconView;
        public final TextView headerView;
        public final TextView secondaryView;

        public IconTileHolder(View itemView) {
            super(itemView);
            // Any of these lookups may return null when the layout lacks that view. Every later
            // use checks for null, which lets layouts with fewer views share this holder.
            this.iconView = (ImageView) itemView.findViewById(R.id.icon_image_view);
            this.headerView = (TextView) itemView.findViewById(R.id.header_text_view);
            this.secondaryView = (TextView) itemView.findViewById(R.id.secondary_text_view);
            TileAdapter.this.bindHolder(this, itemView, new IconClickHandler(TileAdapter.this, this));
            if (this.iconView != null) {
                // 0 is View.VISIBLE, so the icon is shown whenever the layout has one.
                this.iconView.setVisibility(0);
            }
        }

        @Override
        public void onBind(ActionItem item) {
            if (this.iconView != null) {
                this.iconView.setImageDrawable(item.icon);
            }
            if (this.headerView != null) {
                this.headerView.setText(item.title);
            }
            if (this.secondaryView != null) {
                CharSequence text = item.subtitle;
                // Example: a null or empty subtitle gives false, so the view is set to 8
                // (View.GONE) and its old text is left in place. Any non-empty subtitle shows the
                // view and replaces its text.
                boolean showSecondary = text != null && text.length() != 0;
                this.secondaryView.setVisibility(showSecondary ? 0 : 8);
                if (showSecondary) {
                    this.secondaryView.setText(text);
                }
            }
        }
    }

    public final class SwitchTileHolder
    extends IconTileHolder {
        public final SwitchCompat switchView;

        public SwitchTileHolder(View itemView) {
            super(itemView);
            // This lookup has no null check, unlike the parent's views, so switch layouts need a
            // compound_button view.
            this.switchView = (SwitchCompat) itemView.findViewById(R.id.compound_button);
        }

        @Override
        public final void onBind(ActionItem item) {
            super.onBind(item);
            // Items bound here must be ToggleMediaItem. After the parent fills in the icon and
            // text, the switch mirrors the item's checked flag.
            ToggleMediaItem mediaItem = (ToggleMediaItem) item;
            this.switchView.setChecked(mediaItem.index);
        }
    }

    /** Forwards clicks on a divider tile to the adapter's binder. */
    public static final class DividerClickHandler
    extends FuncBase
    implements Func2 {
        public final TileAdapter adapter;
        public final DividerTileHolder holder;

        public DividerClickHandler(TileAdapter adapter, DividerTileHolder holder) {
            super(2);
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public final Object invoke(Object viewArg, Object itemArg) {
            View view = (View) viewArg;
            DetailsItem item = (DetailsItem) itemArg;
            // Arguments arrive as (view, item) and are passed on as (item, holder, view), adding
            // the divider holder this handler was made for.
            adapter.binder.invoke(item, holder, view);
            return Unit.INSTANCE;
        }
    }

    /** Forwards clicks on an icon tile to the adapter's binder. */
    public static final class IconClickHandler
    extends FuncBase
    implements Func2 {
        public final TileAdapter adapter;
        public final IconTileHolder holder;

        public IconClickHandler(TileAdapter adapter, IconTileHolder holder) {
            super(2);
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public final Object invoke(Object viewArg, Object itemArg) {
            View view = (View) viewArg;
            DetailsItem item = (DetailsItem) itemArg;
            // Same reordering as the divider handler, but it passes the icon holder, which may be
            // a SwitchTileHolder.
            adapter.binder.invoke(item, holder, view);
            return Unit.INSTANCE;
        }
    }

}
