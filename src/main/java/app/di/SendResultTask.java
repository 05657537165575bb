/*
 * Callable that, when run, asks the billing service's connector to connect using the application's
 * package name and the stored extras. The ActivityResultForwarder it passes holds the activity
 * only weakly, so a pending call does not keep the activity alive, and it is given the stored
 * receiver. call always returns null.
 */
package app.di;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import dralalio.launcher.ui.LauncherBaseActivity;

public final class SendResultTask implements Callable {
    public final Bundle extras;
    public final BillingClientImpl2 service;
    public final Activity activity;
    public final ResultReceiver receiver;

    public SendResultTask(BillingClientImpl2 service, Bundle bundle, LauncherBaseActivity activity, BillingResultReceiver resultReceiver) {
        this.service = service;
        this.extras = bundle;
        this.activity = activity;
        this.receiver = resultReceiver;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl2 service = this.service;
        Bundle bundle = this.extras;
        Activity activity = this.activity;
        ResultReceiver resultReceiver =
                this.receiver;
        service.connector.connect(service.applicationContext.getPackageName(), bundle, new ActivityResultForwarder(new WeakReference<>(activity), resultReceiver));
        return null;
    }

}
