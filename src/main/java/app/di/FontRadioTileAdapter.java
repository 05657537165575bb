/*
 * Sheet adapter that adds a radio tile drawn in its own typeface. onCreateViewHolder sends the
 * custom-font tile layout to FontTileViewHolder and every other view type to the base adapter.
 * FontTileItem carries the typeface and an optional long-click check next to the base async-icon
 * item data. The holder puts that typeface on its header text and resets the text size to the
 * primary text dimension. Its long-click listener is built from LongClickPredicate, which consults
 * the item's check.
 */
package app.di;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ImagePickerItem;
import dralalio.launcher.dialog.SheetAdapter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import lib.SortedItemAdapter;

public final class FontRadioTileAdapter extends SheetAdapter<BaseMarker> {

    public FontRadioTileAdapter(ImagePickerItem adapterContext, List iconGridController, Function0<Unit> item, Function1<Iterable<? extends SheetAdapter.SheetItem>, Unit> itemId, CoroutineScope additionalParams) {
        super(adapterContext, iconGridController, item, itemId, additionalParams);
    }

    @Override
    public final SortedItemAdapter<SheetAdapter.SheetItem>.BaseViewHolder<? extends SheetAdapter.SheetItem> onCreateViewHolder(View view, int viewType) {
        // The view type is a layout resource id, and only the custom-font radio layout gets the
        // font holder.
        return  viewType == R.layout.dialog_sheet_tile_radio_button_custom_font ?
                this.new FontTileViewHolder(view)
                : super.onCreateViewHolder(view, viewType);
    }

    public static final class FontTileItem<ItemId> extends SheetAdapter.AsyncIconItem<ItemId> {
        public final Typeface typeface;

        public final Function1<View, Boolean> enabledCheck;

        public FontTileItem(CharSequence title, CharSequence secondaryText,
                     Function3<? super ImagePickerItem<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ?> iconLoader,
                     Function2<? super View, ? super Boolean, Unit> onToggle, int itemType, ItemId key, boolean checked, int layoutId, boolean checkable, Typeface typeface, Function1<? super View, Boolean> enabledCheck) {
            super(title, secondaryText, iconLoader, onToggle, itemType, key, checked, layoutId, checkable, true);
            this.typeface = typeface;
            this.enabledCheck = (Function1<View, Boolean>) enabledCheck;
        }

        /**
         * The copy flips checked, so copying an item gives its toggled state. Every other field,
         * including the typeface and the check, is carried over as is.
         */
        @Override
        public final SheetAdapter.AsyncIconItem<ItemId> copy() {
            return new FontTileItem<>(
                    this.title, this.secondaryText, this.iconLoader, this.onToggle, this.itemType, this.key, !this.checked, this.layoutId, this.checkable, this.typeface, this.enabledCheck
            );
        }

        /**
         * Passing any item that is not a FontTileItem throws IllegalArgumentException instead of
         * returning false. When the base contents match, the checked flags must also match, so a
         * copy made by copy() never counts as having the same contents.
         */
        @Override
        public final boolean areContentsTheSame(SheetItem other) {
            if (!(other instanceof FontTileItem)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            } else if (super.areContentsTheSame(other)) {
                FontTileItem<ItemId> second = (FontTileItem<ItemId>) other;
                return this.checked == second.checked;
            } else {
                return false;
            }
        }
    }

    /**
     * Inner class, so the long-click listener can be handed the enclosing adapter.
     */
    public final class FontTileViewHolder extends SheetAdapter<BaseMarker>.CheckableViewHolder<FontTileItem<BaseMarker>> {

        public FontTileViewHolder(View view) {
            super(view);
            view.setOnLongClickListener(new LongClickListener(this, LongClickPredicate.INSTANCE, FontRadioTileAdapter.this));
        }

        @Override
        public final void bind(FontTileItem<BaseMarker> item) {
            // The typeface and size are applied after the base binding, so they are the last
            // values set on the header.
            super.bind(item);
            TextView headerTextView = this.headerTextView;
            headerTextView.setTypeface(item.typeface);

            // getDimension returns pixels, so setTextSize below uses COMPLEX_UNIT_PX to keep the
            // size from being scaled a second time.
            float textSize = headerTextView.getResources().getDimension(R.dimen.primary_text_size);

            headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
