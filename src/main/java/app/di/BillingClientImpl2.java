/*
 * Holds the connection state of a billing client plus helpers that run work on a thread pool and
 * post results back to the main thread. The constructor reads a version string by reflection,
 * falling back to a fixed default, and builds a ServiceConnector from the application context and
 * the listener. submitWithTimeout creates a fixed pool on first use, submits the callable and
 * schedules a TimeoutRunnable on the handler the caller passes in. postOnMainThread hands a
 * BillingError to the shared main-thread handler. connectionState 0 or 3 reads as disconnected,
 * and only 2 with both volatile references set counts as ready.
 */
package app.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClientImpl2 extends BillingClientBase {
    public boolean firstFeatureFlag;
    public boolean secondFeatureFlag;
    public boolean thirdFeatureFlag;
    public volatile BillingService billingService;
    public boolean fourthFeatureFlag;
    public volatile BillingConnection connection;
    public boolean fifthFeatureFlag;
    public boolean sixthFeatureFlag;
    public boolean seventhFeatureFlag;
    public boolean eighthFeatureFlag;
    public int connectionAttempts;
    public ExecutorService executorService;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile ServiceConnector serviceConnector;
    /**
     * Starts at 0, which getConnectionStateResult maps to DISCONNECTED; isReady needs exactly 2.
     */
    public volatile int connectionState = 0;
    public Context applicationContext;
    public boolean enablePendingPurchases;
    public boolean isConnectedOnce;

    public final String versionName;

    public BillingClientImpl2(boolean iconCache, Context iSegment, BillingListener layoutFullRes) throws IllegalAccessException, NoSuchFieldException {
        String str;
        try {
            // getField only finds public fields; a missing field, an access failure or a
            // non-String value (ClassCastException on the cast) all land in the catch and use the
            // default string.
            Field declaredField = BillingBuildConfig.class.getField("VERSION_NAME");
            Object objGet = declaredField.get(null);
            str = (String) objGet;
        } catch (Exception e) {
            str = "5.1.0";
        }
        this.versionName = str;
        this.connectionAttempts = 0;
        this.applicationContext = iSegment.getApplicationContext();
        // A null listener only leads to a log-level check here; construction goes on and the
        // connector is built with null.
        if (layoutFullRes == null) {
            int poolSize = BillingConstants.poolSize;
            Log.isLoggable("BillingClient", 5);
        }
        this.serviceConnector = new ServiceConnector(this.applicationContext, layoutFullRes);
        this.enablePendingPurchases = iconCache;
        this.isConnectedOnce = false;
    }

    public final void postOnMainThread(BillingError billingError) {
        // Thread.interrupted clears the interrupt flag as it tests it, so an interrupted caller
        // drops the error and also loses its interrupt status.
        if (Thread.interrupted()) {
            return;
        }
        this.mainHandler.post(new MainThreadRunnable(this, billingError));
    }

    public final Future submitWithTimeout(Callable callable, long j, Runnable runnable, Handler handler) {
        // The pool is built on the first submit, with BillingConstants.poolSize threads, and then
        // reused for every later call.
        if (this.executorService == null) {
            int poolSize = BillingConstants.poolSize;
            this.executorService = Executors.newFixedThreadPool(poolSize, new BillingThreadFactory());
        }
        Future future;
        try {
            future = this.executorService.submit(callable);
        } catch (Exception unused) {
            int poolSize = BillingConstants.poolSize;
            Log.isLoggable("BillingClient", 5);
            return null;
        }
        // The timeout fires slightly before the given limit.
        handler.postDelayed(new TimeoutRunnable(future, runnable), (long) (((double) j) * 0.95d));
        return future;
    }

    public final BillingError getConnectionStateResult() {
        // States 1 and 2 both report CONNECTED here, while isReady is stricter.
        return (this.connectionState == 0 || this.connectionState == 3) ? BillingResults.DISCONNECTED : BillingResults.CONNECTED;
    }

    @Override
    public final boolean isReady() {
        return this.connectionState == 2 && this.connection != null && this.billingService != null;
    }

    public final Handler getMainHandlerOrLooper() {
        // A thread with its own Looper gets a new handler bound to it; a thread without one gets
        // the shared main handler.
        return Looper.myLooper() == null ? this.mainHandler : new Handler(Looper.myLooper());
    }
}
