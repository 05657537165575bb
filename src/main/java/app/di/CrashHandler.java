/*
 * Handles an uncaught exception by submitting an EventTask for it to the controller's dependencies
 * and blocking until it finishes, all under the controller's lock.
 */
package app.di;

import android.util.Log;

import java.util.Objects;

public final class CrashHandler implements CrashSupport.UncaughtHandler {
    public final CrashController controller;

    public CrashHandler(CrashController controller) {
        this.controller = controller;
    }

    public final void uncaughtException(CrashSettings settings, Thread thread, Throwable throwable) {
        CrashController controller = this.controller;
        // Holding the lock makes concurrent crashes run one after another.
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);

            long timestamp = System.currentTimeMillis();
            Event task = controller.dependencies.submit(new EventTask(controller, timestamp, throwable, thread, settings));

            // A failure while waiting is swallowed so the handler still returns normally.
            try {
                TaskAwaiter.await(task);
            } catch (Exception ignored) {
                // Failures while waiting for the task are ignored.
            }
        }
    }
}
