/*
 * Deferred show step for a ContentLoadingProgressBar: it clears the bar's posted-show flag and,
 * unless the bar was dismissed in the meantime, stamps its start time and makes it visible.
 */
package app.di;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ShowProgressRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public ShowProgressRunnable(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        ContentLoadingProgressBar pb = this.progressBar;
        pb.mPostedShow = false;
        if (!pb.mDismissed) {
            this.progressBar.mStartTime = System.currentTimeMillis();
            this.progressBar.setVisibility(0);
        }
    }
}
