/*
 * Fills in a selection sheet builder that arrives as the lambda's argument. It sets the title and,
 * when the shape factory is non-null, a badge notice. It then adds one item per icon shape in the
 * order 2, 3, 4, 1, followed by a reshape switch. Last, it installs a callback seeded with the
 * starting label resource, the reshape flag, the preferences and the provider, so the user's
 * choice can be acted on later. It returns Unit because it works only through side effects on the
 * builder.
 */
package app.di;

import android.content.SharedPreferences;

import java.util.List;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import dralalio.launcher.util.SwitchCaseException;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IconShapeSetup extends Lambda implements Function1 {
    public final IconShapeProvider viewModel;
    public final SharedPreferences preferences;

    public IconShapeSetup(IconShapeProvider iconShapeProvider, SharedPreferences sharedPreferences) {
        super(1);
        this.viewModel = iconShapeProvider;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num;
        IconShapeProvider iconShapeProvider = this.viewModel;
        SelectionSheet.Builder builder = (SelectionSheet.Builder) obj;
        builder.setTitleRes(R.string.icon_shape);
        if (iconShapeProvider.shapeFactory.getIconProvider() != null) {
            SurveyDialogs.Builder.addMessageRes(builder, R.string.icon_shape_notice);
        }
        // This order sets the display order: circle, squircle, rounded rectangle, then shape 1,
        // which has no icon.
        List<Integer> mutableListOf = CollectionsKt.mutableListOf(2, 3, 4, 1);
        int i = 0;
        for (Integer num2 : mutableListOf) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
            int intValue = num2.intValue();
            // Shape 1 passes a null icon below. Any id outside 1–4 throws SwitchCaseException, so
            // adding a shape to the list needs a new branch here too.
            if (intValue == 1) {
                num = null;
            } else if (intValue == 2) {
                num = Integer.valueOf((int) R.drawable.ic_circle_24dp);
            } else if (intValue == 3) {
                num = Integer.valueOf((int) R.drawable.ic_squircle_24dp);
            } else if (intValue == 4) {
                num = Integer.valueOf((int) R.drawable.ic_rounded_rectangle_24dp);
            } else {
                throw new SwitchCaseException(intValue);
            }
            // Only shape 3 carries the option_default label; every other shape passes 0.
            int defaultLabelRes = intValue == 3 ? R.string.option_default : 0;
            // the last argument is the bit mask of the parameters left at their defaults
            SurveyDialogs.Builder.addRadioItem$default(builder, intValue, IconShapeProvider.shapeToStringRes(intValue), null,
                    defaultLabelRes, num != null ? builder.createIndexedItem(num.intValue()) : null, null, false, 212);
            i = i2;
        }
        IconShapeManager labelFactory = iconShapeProvider.labelFactory;
        int labelRes = labelFactory.getIconShape();
        builder.replaceMatchingItem(labelRes);
        boolean isReshapeEnabled = labelFactory.isReshapeNonAdaptiveIcons();
        // Integer.MIN_VALUE keeps the switch's id apart from the shape ids 1–4 used for the items
        // above. Its starting checked state comes from labelFactory.
        SurveyDialogs.Builder.addSwitchItem$default(builder, Integer.MIN_VALUE, R.string.icon_shape_reshape_toggle_title,
                R.string.icon_shape_reshape_toggle_summary, null, null, null, isReshapeEnabled, 116);
        builder.selectionCallback = new IconShapeSelectionCallback(labelRes, isReshapeEnabled, this.preferences, iconShapeProvider);
        builder.ignoreSelectionOnDismiss = false;
        return Unit.INSTANCE;
    }
}
