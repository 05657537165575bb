/*
 * Runnable that, when run, passes the stored work request and its runtime extras to the owner's
 * processor. All three values are fixed at construction.
 */
package app.di;

import androidx.work.WorkerParameters;

public final class WorkerStartRunnable implements Runnable {
  public final WorkRunner owner;

  public final WorkRequest request;

  public final WorkerParameters.RuntimeExtras extras;

  public WorkerStartRunnable(
      WorkRunner owner,
      WorkRequest request,
      WorkerParameters.RuntimeExtras extras
  ) {
    this.owner = owner;
    this.request = request;
    this.extras = extras;
  }

  @Override
  public void run() {
    this.owner.processor.process(this.request, this.extras);
  }
}
