package app.di

import android.view.View

/**
 * The purchase screen's "Common questions" button, listed when the purchase sheet doesn't show its
 * help: the same purchase help page the sheet's help opens.
 */
class CommonQuestionsClickListener(private val iconFactory: ContactIconFactory) : (View) -> Unit {
    override fun invoke(clicked: View) {
        Opener.openUrl(iconFactory.context, "https://support.example/article/10-purchase-help")
    }
}
