/*
 * Offers a shared stateless instance with a main-thread check. It also reads the current value
 * from the shared StateRegistry state holder.
 */
package app.di;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.List;

public final class CrashlyticsLogger implements CursorMapper, ValueSupplier {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    public CrashlyticsLogger() {
    }

    public static final boolean isMainThread() {
        // Threads without a Looper get null here, so they compare unequal to the main looper and
        // report false.
        Looper mainLooper = Looper.myLooper();
        return mainLooper == Looper.getMainLooper();
    }

    @Override
    public void log(Bundle bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Object getCrashlytics() {
        List skus = SkuHolder.skus;
        // Reads the value of whatever state StateRegistry.StateHolder.INSTANCE holds at call time.
        return ((State) StateRegistry.StateHolder.INSTANCE.getState()).getValue();
    }

    public CrashlyticsLogger(int i) {
        this();
    }
}
