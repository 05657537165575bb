/*
 * The app's view attribute arrays (R8 merged them here): swipe-dismiss (ElasticDragDismissFrameLayout),
 * max size (MaxLinearLayout), the list, rounded corners and background. What R8 merged in from
 * libraries (CardView's and material's drawable helpers, kotlinx.serialization's polymorphic
 * decoding, byte, equality and capacity helpers) is CornerSizeFactoryMergedHelpers, left out.
 */
package app.di;

import dralalio.launcher.R;

public class CornerSizeFactory {

    // Attrs for Swipe Dismiss
    public static final int[] swipeDismissAttrs = {
            R.attr.dragDismissDistance,
            R.attr.dragDismissFraction,
            R.attr.dragDismissScale,
            R.attr.dragElasticity,
    };

    // Attrs for Max size
    public static final int[] sizeAttrs = {
            R.attr.setMaxHeight,
            R.attr.setMaxWidth,
    };

    // Attrs for RecyclerView
    public static final int[] recyclerViewAttrs = {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd,
    };

    // Attrs for rounded corners
    public static final int[] cardViewAttrs = {
            R.attr.cornerRadius,
            R.attr.roundedCorners,
    };

    // Attrs for Background
    public static final int[] backgroundAttrs = {
            android.R.attr.background,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
    };

    /** MaxLinearLayout's attributes (max height, max width): the max size array. */
    public static final int[] maxLinearLayoutAttrs = sizeAttrs;

    /** BackgroundRoundedTopView's attributes: the background ones, its fill color the tint (index 1). */
    public static final int[] ATTRS = backgroundAttrs;

    /** material's corner treatment of a corner family: cut for CORNER_FAMILY_CUT, else rounded. */
    public static com.google.android.material.shape.CornerTreatment cornerTreatment(int cornerFamily) {
        return cornerFamily == com.google.android.material.shape.CornerFamily.CUT
                ? new com.google.android.material.shape.CutCornerTreatment()
                : new com.google.android.material.shape.RoundedCornerTreatment();
    }

    public static final CornerSizeFactory instance = new CornerSizeFactory();

    /** kotlin's mapCapacity as the checklinks command (J36) calls it: a map's capacity that holds expectedSize entries. */
    public static int create(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
