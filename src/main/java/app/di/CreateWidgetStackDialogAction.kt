/*
 * Fills in a survey dialog that offers to create a widget stack: a pro badge, a title, two feature
 * items with indexed icons, and a notice about replacement. It always adds a negative button
 * handled by ReplaceClickHandler. Both click handlers share the same AtomicReference to the dialog
 * target.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs
import java.util.concurrent.atomic.AtomicReference

public class CreateWidgetStackDialogAction(
    val showCreateButton: Boolean,
    val widgetStackManager: WidgetStackManager,
    val widget: AtomicReference<DialogTarget?>
) : Function1<SurveyDialogs<Int>.Builder, Unit> {
    override fun invoke(Builder: SurveyDialogs<Int>.Builder): Unit {
        Builder.showProBadge = true
        Builder.setTitleRes(R.string.widget_stack_create_dialog_title)
        Builder.addFeatureItem(0,
            R.string.widget_stack_feature_small,
            icon = Builder.createIndexedItem(R.drawable.widget_stack))
        Builder.addFeatureItem(1,
            R.string.widget_stack_feature_swipe,
            icon = Builder.createIndexedItem(R.drawable.arrows_horizontal))
        Builder.addMessageRes(R.string.no_widget_stack_replace_notice)
        // When showCreateButton is true the dialog gets a positive button; otherwise it gets the
        // stack manager's resolver. It never gets both.
        if (showCreateButton) {
          Builder.addPositiveButton(R.string.widget_stack_create_dialog_button, PositiveClickHandler(this.widget))
        } else {
          Builder.setResolver(this.widgetStackManager.resolver)
        }
        Builder.addNegativeButton(R.string.dialog_widgets_favorites_replace_positive, ReplaceClickHandler(this.widget))
        return Unit
    }
}
