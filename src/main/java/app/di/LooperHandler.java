/*
 * Handler subclass that only exposes constructors binding it to an explicit Looper, with or
 * without a Callback.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
