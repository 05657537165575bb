package app.di

import android.view.View

/** The purchase screen's "Announcement" button: the post that announced Pro. */
class AnnouncementClickListener(private val iconFactory: ContactIconFactory) : (View) -> Unit {
    override fun invoke(clicked: View) {
        Opener.openUrl(iconFactory.context, "https://app.example/pro/announcement")
    }
}
