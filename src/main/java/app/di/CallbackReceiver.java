/*
 * Broadcast receiver that forwards each received intent to the IntentCallback given at
 * construction and ignores the Context.
 */
package app.di;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CallbackReceiver extends BroadcastReceiver {

    public final IntentCallback<Object> callback;

    public CallbackReceiver(IntentCallback<Object> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        callback.handle(intent);
    }
}
