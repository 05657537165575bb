package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost

/**
 * A tap on a release in the changelog list (the advanced settings' "What's new"): that release's own
 * dialog, its icon, title and message, and where it has an article, "Learn more" opening it and
 * logging the opening (as ChangelogOpenCoroutine does from the release's own dialog).
 */
class ChangelogItemClickListener(private val screen: AdvancedScreen, private val entry: ChangelogEntry) : (View) -> Unit {
    override fun invoke(view: View) {
        DialogHost.show(screen.dialogHost) { builder ->
            builder.setIcon(entry.iconRes)
            builder.setTitle(entry.titleRes)
            builder.setMessage(entry.messageRes)
            val articleUrl: String? = entry.articleUrl
            if (articleUrl != null) {
                builder.setPositiveButton(R.string.button_learn_more) { dialog, _ ->
                    Opener.openUrl(dialog.context, articleUrl)
                    screen.analyticsLogger.track("changelog_blogpost_opened")
                }
            }
        }
    }
}
