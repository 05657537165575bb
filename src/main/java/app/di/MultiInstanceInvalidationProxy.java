/*
 * Proxy that forwards table-invalidation notices over a binder to a callback in another process,
 * tagged with the Room multi-instance invalidation interface token.
 */
package app.di;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements InvalidationCallback {
    public final IBinder binder;

    public MultiInstanceInvalidationProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onTablesInvalidated(String[] strArr) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            parcelObtain.writeStringArray(strArr);
            // Transaction code 1 with flag 1 (FLAG_ONEWAY) returns without waiting for the other
            // side, so no reply parcel is passed.
            this.binder.transact(1, parcelObtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcelObtain.recycle();
        }
    }
}
