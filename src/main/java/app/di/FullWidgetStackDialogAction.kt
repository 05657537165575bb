/*
 * Builds the dialog shown when a widget stack is full. It has a title, a message, one item per
 * widget view in list order, and a cancel button with no handler.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs

public class FullWidgetStackDialogAction(
    val launchers: List<LauncherWidgetView>
) : Function1<SurveyDialogs<LauncherWidgetView>.Builder, Unit> {
    override fun invoke(Builder: SurveyDialogs<LauncherWidgetView>.Builder): Unit {
        Builder.setTitleRes(R.string.widget_stack_full_dialog_title)
        Builder.addMessageRes(R.string.widget_stack_full_dialog_text)
        for (input in launchers) {
          // Each item is titled with its view's title, and clicking it runs a
          // SelectStackWidgetLambda bound to that view.
          Builder.addWidgetItem(input,
            title = input.title,
            onClick = SelectStackWidgetLambda(input))
        }
        Builder.addNegativeButton(R.string.button_cancel, null)
        return Unit
    }
}
