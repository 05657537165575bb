/*
 * Hides a ContentLoadingProgressBar while keeping its 500 ms minimum show time. It cancels any
 * pending delayed show, then hides the bar at once or schedules the bar's own delayed hide for the
 * remaining time.
 */
package app.di;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ShowProgressRunnable implements Runnable {
   public final ContentLoadingProgressBar progressBar;


   @Override
   public final void run() {
      ContentLoadingProgressBar progressBar = this.progressBar;
      progressBar.mDismissed = true;
      progressBar.removeCallbacks(progressBar.mDelayedShow);
      progressBar.mPostedShow = false;
      long now = System.currentTimeMillis();
      long startTime = progressBar.mStartTime;
      long elapsed = now - startTime;
      // A start time of -1 hides immediately; e.g. 200 ms elapsed posts the hide 300 ms later, and
      // only once while mPostedHide is set.
      if(elapsed >= 500L || startTime == -1L) {
         progressBar.setVisibility(8);
      } else {
         // keep the bar up for its minimum show time before hiding it
         if(!progressBar.mPostedHide) {
            progressBar.postDelayed(progressBar.mDelayedHide, 500L - elapsed);
            progressBar.mPostedHide = true;
         }
      }

   }

   public ShowProgressRunnable(ContentLoadingProgressBar progressBar) {
      this.progressBar = progressBar;
   }
}
