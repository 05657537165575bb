package app.di;

import android.content.Intent;

/**
 * Where LaunchIntentTask dispatches its intent, with a request code. Declared nowhere in the first commit; its one
 * member is the dispatch the task calls.
 */
public interface Callback {
    void dispatch(Intent intent, int requestCode);
}
