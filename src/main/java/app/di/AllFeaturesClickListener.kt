package app.di

import android.view.View

/** The purchase screen's "All features" button: the page that lists everything Pro brings. */
class AllFeaturesClickListener(private val iconFactory: ContactIconFactory) : (View) -> Unit {
    override fun invoke(clicked: View) {
        Opener.openUrl(iconFactory.context, "https://app.example/pro")
    }
}
