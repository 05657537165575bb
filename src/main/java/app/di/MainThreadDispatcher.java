/*
 * Creates a Handler on the main looper whose callback accepts messages with what 0 by briefly
 * taking a shared lock. awaitLock lets other threads wait on that same lock. The single dispatcher
 * is created on the first call to getInstance.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadDispatcher {
    public static MainThreadDispatcher instance;
    public final Object lock = new Object();

    public static final class PendingMessage { }

    public MainThreadDispatcher() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Returning false lets the Handler fall through to its own handling for any other
                // message code.
                if (message.what != 0) {
                    return false;
                }
                MainThreadDispatcher dispatcher = MainThreadDispatcher.this;
                PendingMessage pendingMessage = (PendingMessage) message.obj;
                synchronized (dispatcher.lock) {
                    if (pendingMessage == null) {
                        throw null;
                    }
                }
                return true;
            }
        });
    }

    public static MainThreadDispatcher getInstance() {
        if (instance == null) {
            instance = new MainThreadDispatcher();
        }
        return instance;
    }

    /**
     * Returns only once no other thread holds the lock, so a callback already running finishes
     * first.
     */
    public final void awaitLock() {
        synchronized (this.lock) {
        }
    }
}
