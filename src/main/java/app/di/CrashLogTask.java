/*
 * Runnable that gives a caught exception to the crash reporter as a fatal record, tagged with the
 * current session and the time in seconds, unless the crash state is flagged.
 */
package app.di;

import android.util.Log;

/**
 * Records the exception for the current session unless the crash state flag is set.
 */
public final class CrashLogTask implements Runnable {

  public final CrashHandler reporter;
  public final long timestamp;
  public final Throwable exception;
  public final Thread thread;

  public CrashLogTask(CrashHandler reporter, long timestamp, Throwable exception, Thread thread) {
    this.reporter = reporter;
    this.timestamp = timestamp;
    this.exception = exception;
    this.thread = thread;
  }

  @Override
  public final void run() {
    CrashState crashState = reporter.crashState;
    // A null crash state counts as not flagged, so recording goes ahead.
    if (!(crashState != null && crashState.flag.get())) {
      // Integer division turns milliseconds into whole seconds, so 1234567 becomes 1234.
      long timestampSeconds = timestamp / 1000L;
      String sessionId = reporter.getSessionId();

      if (sessionId == null) {
        return;
      }

      CrashReporter crashReporterCopy = reporter.crashReporter;
      Log.isLoggable("FirebaseCrashlytics", 2);
      crashReporterCopy.recordFatal(exception, thread, sessionId, "error", timestampSeconds, false);
    }
  }
}
