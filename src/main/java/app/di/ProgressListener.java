package app.di;

/**
 * Receives integer progress updates and a completion callback.
 */
public interface ProgressListener {
   void onComplete();

   void onProgress(int progress);
}
