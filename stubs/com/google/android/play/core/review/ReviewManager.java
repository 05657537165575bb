/*
 * Stands in for Play in-app review (com.google.android.play:review), which can't run here: its client binds to the
 * Play Store's review service only after checking the Play Store's signing certificate, and no Play Store is to be
 * had. Only the members the app calls. See InProcessReviewManager for the Play Store's side.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    /** Asks the Play Store for a review flow; its answer is launched with launchReviewFlow. */
    Task<ReviewInfo> requestReviewFlow();

    /** Shows the review flow over the activity; the task completes when the flow is done. */
    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
