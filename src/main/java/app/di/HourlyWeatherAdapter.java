/*
 * Binds hourly weather rows, each holding an id, an icon, a time text, a description and a divider
 * flag, to the weather_tile_hourly layout. The base adapter relies on each item's identity,
 * content-equality and ordering methods. View holders fill their four views on bind and route long
 * presses to the shared listener.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.ItemAdapter;
import common.RowLongClickListener;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the hourly weather tiles.
 */

public final class HourlyWeatherAdapter extends ItemAdapter<HourlyWeatherAdapter.HourlyItem> {

    public final Context context;

    /**
     * Receives long presses from every row, and its Boolean result is what the holder's callback
     * returns.
     */
    public final EventBus2 listener;

    public static final class HourlyItem implements ItemAdapter.Item {

        public final long id;

        public final int iconResId;

        public final Drawable icon;

        public final CharSequence timeText;

        public final CharSequence description;

        /**
         * The only mutable item field, and it takes part in content equality, so two items that
         * differ only here are not content-equal.
         */
        public boolean showDivider;

        public HourlyItem(long id, Context context, int iconResId, CharSequence timeText, CharSequence description) {
            this.id = id;
            this.iconResId = iconResId;
            this.timeText = timeText;
            this.description = description;
            Object lock = ContextCompat.class;
            // The drawable is resolved once when the item is built, so binding only assigns it.
            this.icon = ContextCompat.getDrawable(context, iconResId);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.weather_tile_hourly;
        }

        @Override
        public final boolean isContentSame(Object other) {
            HourlyItem otherItem = (HourlyItem) other;
            // True for the same instance, or when id, icon resource, time text, description and
            // divider flag all match; the loaded drawable itself is not compared.
            return !((this != other) && (!((this.id == otherItem.id) && this.iconResId == otherItem.iconResId && Intrinsics.areEqual(this.timeText, otherItem.timeText) && Intrinsics.areEqual(this.description, otherItem.description) && this.showDivider == otherItem.showDivider)));
        }

        @Override
        public final boolean isItemSame(Object other) {
            HourlyItem otherItem = (HourlyItem) other;
            // Identity is the id alone, so an item with the same id but new text is the same row
            // with changed content.
            return this.id == otherItem.id;
        }

        @Override
        public final int compareTo(Object other) {
            HourlyItem otherItem = (HourlyItem) other;
            // Orders by ascending id through the difference of the two ids cast to int; ids 5 and
            // 3 give 2, which places 3 first.
            return (int) (this.id - otherItem.id);
        }
    }

    public final class HourlyViewHolder extends ItemAdapter<HourlyItem>.ItemViewHolder<HourlyItem> {
        public final TextView timeView;
        public final ImageView iconView;
        public final TextView descriptionView;
        public final View dividerView;

        public HourlyViewHolder(final View view) {
            super(view);
            this.timeView = view.findViewById(R.id.time_text_view);
            this.iconView = view.findViewById(R.id.icon_image_view);
            this.descriptionView = view.findViewById(R.id.description_text_view);
            this.dividerView = view.findViewById(R.id.day_divider);
            // The background is cleared so only the bound drawable shows.
            iconView.setBackground(null);
            // Ignores the bound item and forwards only the pressed view to the listener.
            Function2<View, HourlyItem, Boolean> longClickCallback = new Function2<View, HourlyItem, Boolean>() {
                @Override
                public Boolean invoke(View v, HourlyItem item) {
                    return listener.onLongPress(v);
                }
            };
            view.setOnLongClickListener(new RowLongClickListener<>(this, longClickCallback, HourlyWeatherAdapter.this));
        }

        @Override
        public final void bind(ItemAdapter.Item item) {
            final HourlyItem hourlyItem = (HourlyItem) item;
            this.timeView.setText(hourlyItem.timeText);
            this.iconView.setImageDrawable(hourlyItem.icon);
            this.descriptionView.setText(hourlyItem.description);
            this.dividerView.setVisibility(hourlyItem.showDivider ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final ItemAdapter.ItemViewHolder onCreateViewHolder(View view, int viewType) {
        return new HourlyViewHolder(view);
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    public HourlyWeatherAdapter(ContextThemeWrapper context, EventBus2 listener) {
        // The item class goes to the base adapter; bind and the comparison methods cast to
        // HourlyItem, so any other item type would fail there.
        super(HourlyItem.class);
        this.listener = listener;
        this.context = context;
    }
}
