/*
 * Callable that asks the billing client's service to query with the app's own package name and the
 * two strings captured at construction, returning the service's answer.
 */
package app.di;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PackageQueryCall implements Callable {
    public final BillingClientImpl2 owner;
    public final String first;
    public final String second;

    public PackageQueryCall(BillingClientImpl2 owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        BillingClientImpl2 client = owner;
        String first = this.first;
        String second = this.second;
        return client.billingService.queryPackage(client.applicationContext.getPackageName(), first, second);
    }
}
