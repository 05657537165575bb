/*
 * Binder interface with a single remote call that returns an Account and may throw
 * RemoteException; its abstract Stub sets the transaction code to 0 and passes null to its base
 * binder.
 */
package app.di;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAccountService extends IInterface {
    Account getAccount() throws RemoteException;

    public static abstract class Stub extends BaseBinder implements IAccountService {
        public static final int TRANSACTION_getAccount;

        static {
            TRANSACTION_getAccount = 0;
        }

        protected Stub() {
            super(null);
        }
    }
}
