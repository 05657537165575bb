/*
 * Opens the Play in-app review on an activity, then saves the current time under the last-prompt
 * key, which RatePromptManager checks to keep its 30-day gap, and logs an analytics event.
 */
package app.di

import androidx.core.content.edit
import dralalio.launcher.ui.LauncherBaseActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.Task

// Launches the in-app review on the given activity and records when the prompt was shown.
class ReviewFlow(
    val manager: RatePromptManager,
    val task: Task<ReviewInfo>,
) : suspend (LauncherBaseActivity) -> Unit {

    override suspend fun invoke(activity: LauncherBaseActivity) {
        // Reading result directly requires the review request task to have already completed
        // successfully.
        val reviewInfo = task.result
        val reviewManager = manager.reviewManager.value
        reviewManager.launchReviewFlow(activity, reviewInfo)

        val now = System.currentTimeMillis()
        val sharedPreferences = manager.preferences
        sharedPreferences.edit {
            putLong(RatePromptManager.LAST_RATE_PROMPT_SHOWN_DATE, now)
        }
        manager.analytics.track("rate_prompt_requested")
    }
}
