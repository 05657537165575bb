/*
 * A Handler bound to the given Looper that adds no behaviour of its own.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler2 extends Handler {
    public LooperHandler2(
            Looper looper
    ) {
        super(
                looper
        );
    }
}
