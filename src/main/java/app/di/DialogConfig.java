/*
 * A clickable list item of view type 3 that shows a button with a title and an optional icon. It
 * is built from a Builder's ItemEntry, whose type and callbacks it keeps. Binding content requires
 * a HomeTileTipViewHolder. bindView runs the onClick function with the item and the view, then
 * subscribes the entry's callbacks on the EventBus under the item's ChannelType. position reports
 * the type's ordinal, and section reports the given viewType.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicLong;

public final class DialogConfig extends TextItem2 implements MediaActionListener {
    public final LauncherModelCallbacks callbacks;
    public final Drawable icon;
    public final EventBus listener;
    public final Function2<DialogConfig, View, Unit> onClick;
    public final boolean clickable;
    public final ChannelType kind;
    public final CharSequence title;
    public final int viewType2;

    public DialogConfig(Builder companion, CharSequence text, CharSequence title, Drawable icon, int viewType, Function2 onClick, IconTileFactory itemParams, EventBus listener) {
        // The id is the type's ordinal plus 274877906944, so distinct ChannelTypes get distinct
        // ids; ordinal 2 gives 274877906946. Text that is not a String is converted with toString.
        super(3, IconTileFactory.create(itemParams, 0, text instanceof String ? (String) text : text.toString(), 0, icon, null, 245), companion.params.type.ordinal() + 274877906944L, null, 8);
        // Reading the counter makes sure its holder is initialized.
        AtomicLong idCounter = IdGenerator.counter;
        this.title = title;
        this.icon = icon;
        this.viewType2 = viewType;
        this.onClick = onClick;
        this.listener = listener;
        // Always true, so isClickable never reports false.
        this.clickable = true;
        ItemEntry params = companion.params;
        this.callbacks = params.callbacks;
        this.kind = params.type;
    }

    @Override
    public final int position() {
        return this.kind.ordinal();
    }

    @Override
    public final String toString() {
        return "Thsi{tt=" + this.kind + '}';
    }

    @Override
    public final boolean isClickable() {
        return this.clickable;
    }

    @Override
    public final int section() {
        return this.viewType2;
    }

    @Override
    public final void bindContent(ItemViewHolder holder) {
        ItemViewHolder holder2;
        super.bindContent(holder);
        // Any other holder type fails at once, with the holder named in the message.
        if (!(holder instanceof HomeTileTipViewHolder)) {
            throw new IllegalArgumentException(("Failed requirement for " + holder).toString());
        }
        holder2 = holder;
        TextView button = ((HomeTileTipViewHolder) holder2).button;
        // 0 is View.VISIBLE and 8 is View.GONE, so the icon view is hidden when no icon was given.
        button.setVisibility(0);
        button.setText(this.title);
        ((HomeTileTipViewHolder) holder2).getIconImageView().setVisibility(this.icon != null ? 0 : 8);
    }

    @Override
    public final void bindView(ActionCallback view, ItemViewHolder bindContent, View callbacks2) {
        super.bindView(view, bindContent, callbacks2);
        // Every bindView call runs the click function and then calls subscribe again.
        this.onClick.invoke(this, callbacks2);
        LauncherModelCallbacks callback = this.callbacks;
        this.listener.subscribe(this.kind, callback);
    }

    /**
     * Holds the context, entry and ticker; the item constructor reads only params.
     */
    public static final class Builder {
        public final ClockTicker clockTicker;
        public final ItemEntry params;
        public final Context context;

        public Builder(Context context, ItemEntry params, ClockTicker clockTicker) {
            this.context = context;
            this.params = params;
            this.clockTicker = clockTicker;
        }
    }
}
