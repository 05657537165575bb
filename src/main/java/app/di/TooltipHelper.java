package app.di;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

/**
 * Helper for backwards-compatible tooltips.
 */
public final class TooltipHelper {

    /**
     * When set on an {@link View}, will display a tooltip when the view is hovered over
     * or long pressed.
     *
     * @param view    View to set the tooltip on
     * @param tooltip The text to put in the tooltip. If empty, this will cause the tooltip to be
     *                removed.
     */
    public static void setTooltip(View view, CharSequence tooltip) {
        // From API 26 the platform shows tooltips itself; below that a handler is attached by
        // hand.
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltip(view, tooltip);
            return;
        }
        TooltipHandler tooltipHandler = TooltipHandler.activeHandler;
        // Any active tooltip on this view is dismissed before the view's tooltip changes.
        if (tooltipHandler != null && tooltipHandler.anchor == view) {
            TooltipHandler.setActiveHandler(null);
        }
        // Creating the handler is enough; it is not stored here.
        if (!TextUtils.isEmpty(tooltip)) {
            new TooltipHandler(view, tooltip);
            return;
        }
        // An empty or null tooltip removes the tooltip. A pending tooltip for this view is hidden,
        // and the listeners the handler installed are cleared.
        TooltipHandler tooltipHandler2 = TooltipHandler.pendingHandler;
        if (tooltipHandler2 != null && tooltipHandler2.anchor == view) {
            tooltipHandler2.hide();
        }
        view.setOnLongClickListener(null);
        // Turns off long-clicking as well as clearing the listener, so the view no longer takes
        // long presses.
        view.setLongClickable(false);
        view.setOnHoverListener(null);
    }

    public static final class Api26Impl {
        public static void setTooltip(View view, CharSequence charSequence) {
            view.setTooltipText(charSequence);
        }
    }
}
