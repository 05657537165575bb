/*
 * Receives memory-trim events from LauncherApplication by registering itself as its TrimListener
 * in the constructor. On qualifying levels, it runs every callback stored in its SuspendList
 * through TrimAction. Other code adds callbacks through getCallbacks.
 */
package dralalio.launcher.core;

import android.content.ComponentCallbacks2;
import android.content.Context;

import app.di.DatabaseLog;
import app.di.SuspendList;

import timber.log.Timber;

public final class MemoryManager implements LauncherApplication.TrimListener, CallbackHolder {

    /**
     * Callbacks are run in the order SuspendList.forEach visits them, on each qualifying trim
     * event.
     */
    public final SuspendList<CallbackHolder.Callback> callbacks = new SuspendList<>();

    public MemoryManager(final Context context) {
        // Registration happens only when the context is the LauncherApplication itself. Any other
        // context is logged through DatabaseLog, and this manager then never receives trim events.
        if (context instanceof LauncherApplication) {
            final LauncherApplication app = (LauncherApplication) context;
            app.trimListener = this;
        } else
            DatabaseLog.logError(new IllegalArgumentException("Context " + context + " is not LauncherApplication - can't do memory management"));
    }

    @Override
    public final SuspendList getCallbacks() {
        return callbacks;
    }

    @Override
    public final void onTrimMemory(final int trimLevel) {

        Timber.d("onTrimMemory (trimLevel=" + trimLevel + ')');

        // The levels that qualify are TRIM_MEMORY_MODERATE (60) and above, such as COMPLETE (80),
        // plus RUNNING_CRITICAL (15) and RUNNING_LOW (10). RUNNING_MODERATE (5), UI_HIDDEN (20)
        // and BACKGROUND (40) run nothing.
        if (trimLevel >= ComponentCallbacks2.TRIM_MEMORY_MODERATE || trimLevel == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL || trimLevel == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
            callbacks.forEach(TrimAction.INSTANCE);

    }

}
