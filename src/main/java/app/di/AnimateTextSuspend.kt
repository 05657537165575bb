/*
 * Runs the out-animation, swaps in formatted text, runs the in-animation, then resets the
 * repository config and shows the dialog.
 */
package app.di

import android.widget.TextView
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.delay

suspend fun animateTextSuspend(textView: TextView, dialog: SimpleSheetDialog, delayMillis: Long, transaction: YearInReviewRepository) {
    val animatorOut = Animations.animateOut(textView)
    // The text changes only after the out-animation ends.
    animatorOut.awaitEnd()
    textView.text = TextFormatter.format(dialog.context, delayMillis)
    val animatorIn = Animations.animateIn(textView)
    animatorIn.awaitEnd()
    delay(2000)
    transaction.config.reset()
    dialog.show()
}
