package app.di

import android.view.View

/**
 * The changelog list's "More" row: the whole changelog, the releases the list leaves out, on the
 * app's web page (opened from the list dialog's context).
 */
class MoreClickListener(private val builder: dralalio.launcher.dialog.SurveyDialogs<*>.Builder, view: View) : (View) -> Unit {
    override fun invoke(clicked: View) {
        Opener.openUrl(builder.context, "https://app.example/changelog")
    }
}
