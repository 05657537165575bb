/*
 * Resolves match-parent dimensions of a measured widget into fixed positions and sizes. For each
 * axis where the widget is not wrap-content and the state asks for match-parent, it turns the side
 * margins into start and end coordinates and resolves and positions the sides through the
 * container. It then records the start, a size clamped to the minimum and a resolution code of 2,
 * while untouched axes keep -1.
 */
package app.di;

public final class LayoutMeasureHelper {
    public static final boolean[] flags = new boolean[3];

    /**
     * True only when every bit of flag is set: value 6 with flag 2 gives true, with flag 5 gives
     * false since 6 & 5 is 4.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    public static void resolveMatchConstraints(MeasureWidget measureWidget, LayoutContainer layoutContainer, MeasureState measureState) {
        // Start at -1 so an axis not resolved below stays marked unresolved.
        measureState.horizontalResolution = -1;
        measureState.verticalResolution = -1;
        MeasureState.MeasureMode measureMode = MeasureState.MeasureMode.WRAP_CONTENT;
        if (measureWidget.dimensionBehaviors[0] != measureMode) {
            if (measureState.dimensionBehaviors[0] == MeasureState.MeasureMode.MATCH_PARENT) {
                LayoutSide left = measureState.left;
                int start = left.position;
                int layoutWidth = measureWidget.getWidth();
                LayoutSide right = measureState.right;
                // For width 400 with margins 16 and 24, start is 16 and end 376, giving size 360.
                int end = layoutWidth - right.position;
                left.target = layoutContainer.resolveSide(left);
                right.target = layoutContainer.resolveSide(right);
                layoutContainer.setPosition(left.target, start);
                layoutContainer.setPosition(right.target, end);
                measureState.horizontalResolution = 2;
                measureState.horizontalStart = start;
                int size = end - start;
                measureState.horizontalSize = size;
                int minSize = measureState.horizontalMinSize;
                // Only the stored size is raised; start and the positioned sides keep their
                // unclamped values.
                if (size < minSize) {
                    measureState.horizontalSize = minSize;
                }
            }
        }
        if (measureWidget.dimensionBehaviors[1] != measureMode && measureState.dimensionBehaviors[1] == MeasureState.MeasureMode.MATCH_PARENT) {
            LayoutSide top = measureState.top;
            int start = top.position;
            int layoutHeight = measureWidget.getHeight();
            LayoutSide bottom = measureState.bottom;
            int end = layoutHeight - bottom.position;
            top.target = layoutContainer.resolveSide(top);
            bottom.target = layoutContainer.resolveSide(bottom);
            layoutContainer.setPosition(top.target, start);
            layoutContainer.setPosition(bottom.target, end);
            // The baseline is placed verticalMargin below the top start whenever verticalMargin is
            // positive or verticalAlign is 8.
            if (measureState.verticalMargin > 0 || measureState.verticalAlign == 8) {
                LayoutSide baseline = measureState.baseline;
                baseline.target = layoutContainer.resolveSide(baseline);
                layoutContainer.setPosition(baseline.target, measureState.verticalMargin + start);
            }
            measureState.verticalResolution = 2;
            measureState.verticalStart = start;
            int size = end - start;
            measureState.verticalSize = size;
            int minSize = measureState.verticalMinSize;
            if (size < minSize) {
                measureState.verticalSize = minSize;
            }
        }
    }
}
