/*
 * Binder base that registers itself as its own local interface under the given descriptor and
 * routes incoming transactions to handleTransaction.
 */
package app.di;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class WidgetServiceStub extends Binder implements IInterface {
    public WidgetServiceStub(String description) {
        attachInterface(this, description);
    }

    /**
     * The base body throws NullPointerException, so subclasses must override it.
     */
    public boolean handleTransaction(int code, Parcel data) {
        throw null;
    }

    @Override // android.os.Binder, android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is LAST_CALL_TRANSACTION, so user codes must carry the interface token, and
        // enforceInterface throws SecurityException on a mismatch.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return handleTransaction(code, data);
    }
}
