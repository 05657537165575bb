/*
 * Client-side binder proxy for the ICertData interface. Each call sends a parcel from obtainParcel
 * through RemoteBase.transact with a fixed transaction code and reads a single value back: code 1
 * gives the certificate as a wrapped binder object, code 2 gives its type as an int.
 */
package app.di;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteBase implements CertData {
    public CertDataProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getCertificateType() throws RemoteException {
        final Parcel reply = this.transact(this.obtainParcel(), 2);
        final int certificateType = reply.readInt();
        // The reply is recycled only after the int is read, because a recycled parcel must not be
        // read again.
        reply.recycle();
        return certificateType;
    }

    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        final Parcel reply = this.transact(this.obtainParcel(), 1);
        final ObjectWrapper certificate = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return certificate;
    }
}
