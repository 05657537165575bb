/*
 * Wraps a TextItem2 as a notification list entry with view type 5, and keeps its own position in
 * step with the source item. Binding content runs the superclass first and then NotificationItem,
 * while taps on the holder's anchor view open the popup controller's menu. The dismiss action is
 * answered by NotificationItem using the NotificationController. Both binding paths require a
 * NotificationViewHolder: bindView only reports a mismatch, while bindContent throws.
 */
package app.di;

import android.view.View;

import dralalio.launcher.notification.NotificationController;

public final class SheetTileHolder extends ErrorCodeEvent implements ItemEvent, ActionableItem {
    public static final Companion Companion = new Companion();
    public final NotificationItem sheetState;
    public final NotificationController tileInfo;
    public final PopupWidgetController clickHandler;
    public final TextItem2 source;
    public final int viewType;
    public int position;

    /**
     * The superclass receives a fixed 4 along with the item's inner item and style, and position
     * starts as the source's current position.
     */
    public SheetTileHolder(TextItem2 item, NotificationItem sheetState, int textAlign, int playSoundOnTap, NotificationController tileInfo, PopupWidgetController clickHandler) {
        super(4, textAlign, playSoundOnTap, item.item, item.getStyle());
        this.source = item;
        this.sheetState = sheetState;
        this.tileInfo = tileInfo;
        this.clickHandler = clickHandler;
        this.viewType = 5;
        this.position = item.getPosition();
        // A holder may not wrap another SheetTileHolder; passing one throws IllegalStateException
        // after the fields are already set.
        if (!(!(item instanceof SheetTileHolder))) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    @Override
    public final TextItem2 getSource() {
        return this.source;
    }

    @Override
    public final boolean supportsAction(int action) {
        // Only action 16 is supported, and even then the answer is whatever sheetState.dismiss
        // returns for this controller.
        if (action != 16) {
            return false;
        }
        NotificationController controller = this.tileInfo;
        return this.sheetState.dismiss(controller);
    }

    @Override
    public final void bindView(ActionCallback viewStyle, SheetViewHolder holder, View view) {
        // A wrong holder type is reported as a ClassCastException through reportError rather than
        // thrown, and nothing is bound.
        if (!(holder instanceof NotificationViewHolder)) {
            String message = "Vh at AP:" + holder.adapterPosition() + "|LP:" + holder.layoutPosition() + " should be NPVh but is " + holder;
            CoroutineBuilders.reportError(new ClassCastException(message));
        } else {
            View anchorView = ((NotificationViewHolder) holder).anchorView;
            // A click on the anchor view opens the popup menu, and any other view falls back to
            // the superclass handling.
            if (StringUtils2.areEqual(view, anchorView)) {
                this.clickHandler.showMenu(this.item, viewStyle, this, anchorView);
            } else {
                super.bindView(viewStyle, holder, view);
            }
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final void setPosition(int position) {
        // The source is updated first so both positions agree, for example both becoming 7 after
        // setPosition(7).
        this.source.setPosition(position);
        this.position = position;
    }

    @Override
    public final void bindContent(SheetViewHolder holder) {
        if (!(holder instanceof NotificationViewHolder)) {
            // Unlike bindView, a wrong holder type here fails hard with IllegalArgumentException.
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            super.bindContent(holder);
            NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
            // The superclass binds the common content first, and then the notification state fills
            // in the rest with the flag true.
            this.sheetState.bindContent(this.item, notificationHolder, true);
        }
    }

    public static final class Companion {
    }
}
