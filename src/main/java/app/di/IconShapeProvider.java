/*
 * Holds three collaborators and maps an icon-shape code to the string resource for its label.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

public final class IconShapeProvider {
    public final CoroutineScopeHolder shapeFactory;

    public final IconShapeManager labelFactory;

    public final AnalyticsTracker2 iconFactory;

    public static final Companion Companion = new Companion();

    public IconShapeProvider(CoroutineScopeHolder shapeFactory, IconShapeManager labelFactory, AnalyticsTracker2 iconFactory) {
        this.shapeFactory = shapeFactory;
        this.labelFactory = labelFactory;
        this.iconFactory = iconFactory;
    }

    /**
     * Codes 1 to 4 map to system, circle, squircle and rounded square; any other value, such as 0
     * or 5, throws SwitchCaseException.
     */
    public static int shapeToStringRes(int shape) {
        if (shape == 1) {
            return R.string.icon_shape_system;
        } else if (shape == 2) {
            return R.string.icon_shape_circle;
        } else if (shape == 3) {
            return R.string.icon_shape_squircle;
        } else if (shape == 4) {
            return R.string.icon_shape_rounded_square;
        } else throw new SwitchCaseException(shape);
    }

    public static final class Companion {
    }
}
