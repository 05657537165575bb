/*
 * Starts a background thread as soon as it is built, and that thread waits on a one-count latch
 * for up to timeoutMillis. If nobody counts the latch down in time, or the wait is interrupted, it
 * calls onTimeout on the target and records timedOut.
 */
package app.di;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {

  /**
   * Held weakly so the watchdog does not keep the target alive; if the target has been collected,
   * no callback runs and timedOut stays false.
   */
  public final WeakReference<TimeoutTarget> target;
  public final long timeoutMillis;
  public final CountDownLatch latch;
  public boolean timedOut;

  public TimeoutWatchdog(TimeoutTarget target, long timeoutMillis) {
    this.target = new WeakReference<TimeoutTarget>(target);
    this.timeoutMillis = timeoutMillis;
    this.latch = new CountDownLatch(1);
    this.timedOut = false;
    this.start();
  }

  @Override
  public void run() {
    try {
      if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
        TimeoutTarget target = this.target.get();
        if (target != null) {
          target.onTimeout();
          timedOut = true;
        }
      }

    } catch (InterruptedException e) {
      TimeoutTarget target = this.target.get();
      if (target != null) {
        target.onTimeout();
        timedOut = true;
      }
    }
  }
}
