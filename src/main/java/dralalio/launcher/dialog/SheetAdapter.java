/*
 * Turns a list of sheet items into dialog rows. onCreateViewHolder switches on the view type and
 * matches it against layout resource ids to pick a holder for text, buttons, dividers or checkable
 * tiles. Items are ordered and identified by their integer itemType. Checkable AsyncIconItem rows
 * also compare key, flags, checked state and icon loader, so the list can tell when a row must
 * rebind. Checkable holders load icons as coroutines in the adapter's scope and cancel the
 * previous job on each rebind. setMode stores an integer mode and, for 3, redraws every row whose
 * selected flag is set.
 */
package dralalio.launcher.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import lib.ItemList;
import kotlinx.coroutines.Job;
import lib.SortedItemAdapter;
import lib.SortedItems;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Adapter over SheetItem rows; the item type ItemId is the key type of the checkable rows and of
 * the shared ImagePickerItem.
 */
public class SheetAdapter<ItemId> extends SortedItemAdapter<SheetAdapter.SheetItem> {

    public final ImagePickerItem<ItemId> selectionTracker;
    public final Function1<Iterable<? extends SheetItem>, Unit> onSelectionChanged;
    public final Function0<Unit> onClearSelection;
    public final CoroutineScope scope;
    /**
     * Set to 3 by the constructor and changed only through setMode or direct assignment.
     */
    public int mode;

    public SheetAdapter(
            ImagePickerItem<ItemId> selectionTracker,
            List<SheetItem> items,
            Function0<Unit> onClearSelection,
            Function1<Iterable<? extends SheetItem>, Unit> onSelectionChanged,
            CoroutineScope scope
    ) {
        super(items);
        this.onSelectionChanged = onSelectionChanged;
        this.onClearSelection = onClearSelection;
        this.selectionTracker = selectionTracker;
        this.scope = scope;
        this.mode = 3;
    }

    @Override
    public SortedItemAdapter<SheetItem>.BaseViewHolder<? extends SheetItem> onCreateViewHolder(View view, int viewType) {
        // Each case lists the layouts whose rows share one holder type; any layout id not listed
        // raises SwitchCaseException rather than returning a holder.
        switch (viewType) {
            case R.layout.dialog_sheet_message_centered:
            case R.layout.dialog_sheet_message:
            case R.layout.dialog_sheet_tile_subheader:
                return new HeaderViewHolder<TextItem>(view);

            case R.layout.dialog_sheet_button_positive:
            case R.layout.dialog_sheet_button_negative:
                return new ButtonViewHolder<ActionItem>(view);

            case R.layout.dialog_sheet_tile_divider:
                return new DividerViewHolder(view);

            case R.layout.dialog_sheet_tile_checkbox:
            case R.layout.dialog_sheet_tile_radio_button:
            // The folder location picker's rows (DialogViewModel): the radio tile under a layout alias of its own id
            case R.layout.radio_dialog_item:
            case R.layout.dialog_sheet_tile_switch:
            case R.layout.dialog_sheet_tile_no_selection_indicator:

                // All checkable layouts share this holder; layouts lacking a compound button or
                // icon view are covered by the holder's null checks.
                return new CheckableViewHolder<AsyncIconItem<ItemId>>(view);
        }

        throw new SwitchCaseException(viewType);
    }

    /**
     * Tile row with optional secondary text and a lazily loaded icon; icon and iconPreset are its
     * only mutable fields, so a loaded icon can be kept on the item.
     */
    public static class AsyncIconItem<ItemId> extends TextItem {

        public final CharSequence secondaryText;
        public final Function3<ImagePickerItem<ItemId>, Context, Continuation<? super Drawable>, Object> iconLoader;
        public final Function2<View, Boolean, Unit> onToggle;
        public final boolean checked;
        public final boolean checkable;
        public final boolean enabled;
        public final ItemId key;

        public Drawable icon;
        public boolean iconPreset;


        public AsyncIconItem(
                CharSequence title,
                CharSequence secondaryText,
                Function3<ImagePickerItem<ItemId>, Context, Continuation<? super Drawable>, Object> iconLoader,
                Function2<View, Boolean, Unit> onToggle,
                int itemType,
                Object key,
                boolean checked,
                int layoutId,
                boolean checkable
        ) {
            // Unchecked cast of key to ItemId, since erasure leaves nothing to check at runtime;
            // enabled is always passed as true here.
            this(
                    title,
                    secondaryText,
                    iconLoader,
                    onToggle,
                    itemType,
                    (ItemId) key, checked,
                    layoutId,
                    checkable,
                    true
            );
        }


        public AsyncIconItem(
                CharSequence title,
                CharSequence secondaryText,
                Function3<? super ImagePickerItem<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> iconLoader,
                Function2<? super View, ? super Boolean, Unit> onToggle,
                int itemType,
                ItemId key,
                boolean checked,
                int layoutId,
                boolean checkable,
                boolean enabled
        ) {
            super(title, itemType, layoutId);
            this.secondaryText = secondaryText;
            // Double cast through the raw Function3 narrows the wildcard types; it performs no
            // runtime check.
            this.iconLoader = (Function3<ImagePickerItem<ItemId>, Context, Continuation<? super Drawable>, Object>) (Function3) iconLoader;
            this.onToggle = (Function2<View, Boolean, Unit>) onToggle;
            this.key = key;
            this.checked = checked;
            this.checkable = checkable;
            this.enabled = enabled;

            // Without a loader the icon is taken as already set.
            this.iconPreset = iconLoader == null;
        }

        // Returns a copy with the checked state flipped.
        public AsyncIconItem<ItemId> copy() {
            AsyncIconItem<ItemId> asyncIconItem = new AsyncIconItem<>(this.title, this.secondaryText, this.iconLoader, this.onToggle, this.itemType, this.key, !this.checked, this.layoutId, this.checkable);
            // Set after construction because the constructor derives iconPreset from loader
            // presence, which would make a copy fetch an already loaded icon again.
            asyncIconItem.icon = this.icon;
            asyncIconItem.iconPreset = this.iconPreset;
            return asyncIconItem;
        }

        /**
         * Equality covers itemType (via the superclass), key, checkable and enabled but not
         * checked or title, so toggling a row keeps it equal; the change is picked up by
         * areContentsTheSame instead.
         */
        @Override
        public final boolean equals(Object obj) {

            if (this == obj) {
                return true;
            }

            if (!(obj instanceof AsyncIconItem)) {
                return false;
            }

            if (!super.equals(obj)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.key, ((AsyncIconItem) obj).key)) {
                return false;
            }

            if (!(this.checkable == ((AsyncIconItem) obj).checkable)) {
                return false;
            }

            return (this.enabled == ((AsyncIconItem) obj).enabled);
        }

        @Override
        public final int hashCode() {
            // Hashes the same fields equality uses; 1231 and 1237 are the Boolean hash codes.
            // Example: itemType 2, null key, both flags true gives 62, then 62*31+1231=3153, then
            // 3153*31+1231=98974.
            int result = this.itemType * 31;
            ItemId key = this.key;
            result = result + (key != null ? key.hashCode() : 0);
            return (result * 31 + (this.checkable ? 1231 : 1237)) * 31 + (this.enabled ? 1231 : 1237);
        }

        @Override
        public boolean areContentsTheSame(SheetItem newItem) {
            // Comparing against any other item kind throws IllegalArgumentException, so callers
            // must only diff AsyncIconItem against AsyncIconItem.
            if (!(newItem instanceof AsyncIconItem)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // A flipped checked state or a different loader marks the row as changed and triggers
            // a rebind.
            return this.checked == ((AsyncIconItem<?>) newItem).checked && Intrinsics.areEqual(this.iconLoader, ((AsyncIconItem<?>) newItem).iconLoader);
        }
    }

    public final class ButtonViewHolder<Item extends ActionItem> extends HeaderViewHolder<Item> {

        public ButtonViewHolder(View view) {
            super(view);
            // Registers the click handling with a DismissCallbackAction built on this adapter;
            // title binding is inherited.
            SheetAdapter.this.bindClickAction(this, view, new DismissCallbackAction(SheetAdapter.this));
        }
    }

    /**
     * Text row that carries a click callback, used with the button layouts.
     */
    public static final class ActionItem extends TextItem {

        public final Function1<View, Unit> onClick;

        public ActionItem(CharSequence title, int itemType, int layoutId, Function1<? super View, Unit> onClick) {
            super(title, itemType, layoutId);
            this.onClick = (Function1<View, Unit>) onClick;
        }
    }


    public class CheckableViewHolder<Item extends AsyncIconItem<ItemId>> extends HeaderViewHolder<Item> {

        public final ImageView iconView;
        public final TextView secondaryTextView;
        public final CompoundButton compoundButton;
        /**
         * Coroutine currently loading this holder's icon, kept so a rebind can cancel it before a
         * recycled view receives another item's icon.
         */
        public Job iconJob;

        public CheckableViewHolder(View view) {
            super(view);
            // findViewById may return null; the compound button and icon view are null-checked
            // before use, but secondaryTextView is not, so every checkable layout must contain it.
            this.compoundButton = (CompoundButton) view.findViewById(R.id.compound_button);
            this.secondaryTextView = (TextView) view.findViewById(R.id.secondary_text_view);
            this.iconView = view.findViewById(R.id.icon_image_view);
            SheetAdapter.this.bindClickAction(this, view, new ToggleSelectionAction(SheetAdapter.this));
        }

        @Override
        public void bind(Item item) {
            super.bind(item);
            if (this.compoundButton != null) {
                this.compoundButton.setChecked(item.checked);
            }

            CharSequence charSequence = item.secondaryText;
            // A null or empty secondary text both hide the second line.
            boolean hasSecondaryText = charSequence != null && charSequence.length() != 0;

            this.secondaryTextView.setVisibility(hasSecondaryText ? View.VISIBLE : View.GONE);
            if (hasSecondaryText) {
                this.secondaryTextView.setText(charSequence);
            }

            // A disabled row is neither clickable nor enabled, so it ignores taps and draws in its
            // disabled state.
            this.itemView.setClickable(item.enabled);
            this.itemView.setEnabled(item.enabled);


            if (this.iconView != null) {
                // Cancel first: a recycled holder may still be loading an icon for the item it
                // showed before.
                if (this.iconJob != null) {
                    this.iconJob.cancel(null);
                    this.iconJob = null;
                }

                boolean hasIconLoader = item.iconLoader != null;

                // Visibility follows loader presence while the drawable follows iconPreset.
                // Example: no loader gives iconPreset true, so the view is hidden and just
                // receives item.icon.
                this.iconView.setVisibility(hasIconLoader ? View.VISIBLE : View.GONE);
                if (item.iconPreset) {
                    this.iconView.setImageDrawable(item.icon);
                } else {
                    // Cleared before loading so the recycled view does not show a stale icon while
                    // the new one is fetched.
                    this.iconView.setImageDrawable(null);
                    // Launched in the adapter's scope with default start; ImageLoadContinuation
                    // receives the item, the adapter and the target view.
                    this.iconJob = BuildersKt.launch(SheetAdapter.this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadContinuation(item, SheetAdapter.this, this.iconView, null));
                }
            }
        }
    }


    /**
     * Row whose layout is fixed to the divider tile regardless of item type.
     */
    public static final class DividerItem extends SheetItem {

        public DividerItem(int itemId) {
            super(itemId);
        }

        @Override
        public final int getLayoutResId() {
            return R.layout.dialog_sheet_tile_divider;
        }

    }

    /**
     * Row whose layout is chosen per instance through layoutId.
     */
    public static class TextItem extends SheetItem {

        public final CharSequence title;
        public final int layoutId;

        public TextItem(CharSequence title, int itemType, int layoutId) {
            super(itemType);
            this.title = title;
            this.layoutId = layoutId;
        }

        @Override
        public final int getLayoutResId() {
            return this.layoutId;
        }

    }

    /**
     * Binds only the title, so every layout using this holder or a subclass needs
     * header_text_view.
     */
    public class HeaderViewHolder<Item extends TextItem> extends SortedItemAdapter<SheetAdapter.SheetItem>.BaseViewHolder<Item> {

        public final TextView headerTextView;

        public HeaderViewHolder(View view) {
            super(view);
            this.headerTextView = view.findViewById(R.id.header_text_view);
        }

        @Override
        public void bind(Item item) {
            this.headerTextView.setText(item.title);
        }
    }

    /**
     * Divider rows have no content to bind.
     */
    public final class DividerViewHolder extends SortedItemAdapter<SheetAdapter.SheetItem>.BaseViewHolder<SheetItem> {

        public DividerViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(SheetItem listItem) {
            SheetItem sheetItem = (SheetItem) listItem;
        }
    }

    /**
     * Base row: identity, ordering, equality and hash all derive from itemType alone, so itemType
     * must be unique within one list.
     */
    public abstract static class SheetItem implements SortedItems.ListItem {

        public final int itemType;
        public boolean selected;

        public SheetItem(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public final boolean areItemsTheSame(Object otherObj) {
            SheetItem other = (SheetItem) otherObj;
            // Two items with the same itemType count as the same row even if their class or text
            // differs.
            return this.itemType == other.itemType;
        }

        @Override
        public boolean areContentsTheSame(Object newItem) {
            return areContentsTheSame((SheetItem) newItem);
        }

        public boolean areContentsTheSame(SheetItem newItem) {
            // Default says contents never change; only subclasses that override this cause a
            // rebind on content.
            return true;
        }

        @Override
        public final int compareTo(Object otherObj) {
            SheetItem other = (SheetItem) otherObj;
            // Subtraction orders rows by ascending itemType. Example: 5 against 2 returns 3, so
            // type 5 sorts after type 2.
            return this.itemType - other.itemType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SheetItem)) {
                return false;
            }
            if (!(this.itemType == ((SheetItem) obj).itemType))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.itemType;
        }
    }

    public final void setMode(int modeInt) {
        this.mode = modeInt;
        // Entering mode 3 refreshes every selected item.
        if (modeInt == 3) {
            ItemList<SheetItem> items = this.items;
            int index = 0;
            int position = 0;
            // index follows position one for one, so each selected item at position i gets
            // notifyItemChanged(i). Example: selected items at positions 1 and 3 redraw only those
            // two rows.
            while (position < items.size()) {
                if (position >= items.size()) {
                    throw new NoSuchElementException();
                }
                int nextPosition = position + 1;
                SheetItem item = (SheetItem) items.get(position);
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (item.selected) {
                    this.notifyItemChanged(index);

                }
                position = nextPosition;
                index = nextIndex;
            }
        }
    }
}
