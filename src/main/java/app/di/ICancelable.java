/*
 * Binder interface with a single cancel call. Its Stub sets cancel's transaction code to 0 and
 * passes null to its base.
 */
package app.di;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICancelable extends IInterface {

    abstract class Stub extends BinderBase implements ICancelable {

        public static final int TRANSACTION_cancel = 0;

        protected Stub() {
            super(null);
        }
    }

    void cancel() throws RemoteException;
}
