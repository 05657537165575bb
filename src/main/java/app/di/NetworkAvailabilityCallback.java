/*
 * Network callback that resumes a waiting coroutine with Unit once a network becomes available.
 * The resume happens either directly or by posting to a given looper.
 */
package app.di;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ApiClient connectivityHolder;
    public final CancellableContinuation<Unit> continuation;
    public final Looper looper;
    /**
     * Guards against later onAvailable calls, so the continuation is resumed at most once.
     */
    public boolean notified;

    public NetworkAvailabilityCallback(ApiClient holder, Looper looper, CancellableContinuation<Unit> continuation2) {
        this.connectivityHolder = holder;
        this.looper = looper;
        this.continuation = continuation2;
    }

    @Override
    public final void onAvailable(Network network) {
        ConnectivityManager manager = this.connectivityHolder.getConnectivityManager();
        // The callback unregisters itself on every call, including repeated ones, before it checks
        // the flag.
        manager.unregisterNetworkCallback(this);
        if (this.notified) {
            return;
        }

        this.notified = true;
        CancellableContinuation<Unit> continuation = this.continuation;
        Looper looper = this.looper;
        // With no looper, the continuation resumes on the thread delivering the callback.
        // Otherwise a ResumeRunnable posts the resume to that looper's thread.
        if (looper == null) {
            Unit unit = Unit.INSTANCE;
            continuation.resumeWith(unit);
        } else {
            Handler handler = new Handler(looper);
            handler.post(new ResumeRunnable(continuation));
        }
    }
}
