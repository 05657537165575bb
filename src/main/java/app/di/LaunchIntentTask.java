/*
 * Runs as a task that hands its stored intent to the callback with code 2.
 */
package app.di;

import android.content.Intent;

public final class LaunchIntentTask extends Task {
    public final Intent intent;
    public final Callback callback;

    public LaunchIntentTask(Intent intent, Callback callback) {
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        // A null intent makes the task do nothing.
        if (intent != null) {
            callback.dispatch(intent, 2);
        }
    }
}
