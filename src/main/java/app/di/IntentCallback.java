package app.di;

import android.content.Intent;

/**
 * Handles an intent that a {@link CallbackReceiver} received and gives the result of handling it
 * (the receiver does not use it).
 */
public interface IntentCallback<T> {

    T handle(Intent intent);
}
