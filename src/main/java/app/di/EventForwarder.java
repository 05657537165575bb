/*
 * Waits for the review-info request to finish and, only when it succeeds, posts a review flow
 * built from the manager and the finished task to the app callbacks.
 */
package app.di;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class EventForwarder implements OnCompleteListener<ReviewInfo> {
    public final RatePromptManager hub;
    public EventForwarder(RatePromptManager notificationHub) {
        hub = notificationHub;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> input) {
        // A failed or cancelled request is dropped silently, so no review flow starts.
        if (input.isSuccessful()) {
            hub.getAppCallbacks().postActivityAction(new ReviewFlow(hub, input));
        }
    }
}
