/*
 * Decodes incoming binder transactions for the sign-in callbacks interface. Each known transaction
 * code reads its typed arguments from the parcel and then finishes reading. Code 8 alone hands its
 * result on to the handler thread, and unknown codes return false so the base binder treats them
 * as unhandled.
 */
package app.di;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
   // Only transaction 8 is acted on; the others just consume their parcel data.
   @Override
   public final boolean onTransact(int transactionId, Parcel data, Parcel reply) {
      switch (transactionId) {
         case 3: {
            IntentParcel intentParcel = (IntentParcel)ParcelReader.readTypedObject(data, IntentParcel.CREATOR);
            AuthAccountResult accountResult = (AuthAccountResult)ParcelReader.readTypedObject(data, AuthAccountResult.CREATOR);
            ParcelReader.finishReading(data);
            break;
         }
         case 4: {
            Status status = (Status)ParcelReader.readTypedObject(data, Status.CREATOR);
            ParcelReader.finishReading(data);
            break;
         }
         case 6: {
            Status status = (Status)ParcelReader.readTypedObject(data, Status.CREATOR);
            ParcelReader.finishReading(data);
            break;
         }
         case 7: {
            Status status = (Status)ParcelReader.readTypedObject(data, Status.CREATOR);
            GoogleSignInAccount account = (GoogleSignInAccount)ParcelReader.readTypedObject(data, GoogleSignInAccount.CREATOR);
            ParcelReader.finishReading(data);
            break;
         }
         case 8: {
            ParcelResult result = (ParcelResult)ParcelReader.readTypedObject(data, ParcelResult.CREATOR);
            ParcelReader.finishReading(data);
            // The cast requires the concrete subclass to be a SignInCallbacksHandler; any other
            // subclass throws ClassCastException on transaction 8.
            SignInCallbacksHandler callbacksHandler = (SignInCallbacksHandler)this;
            SignInResultRunnable task = new SignInResultRunnable(callbacksHandler, 0, result);
            // Posting moves result handling off the binder thread onto the handler's thread.
            callbacksHandler.handler.post(task);
            break;
         }
         case 9: {
            StringListResult listResult = (StringListResult)ParcelReader.readTypedObject(data, StringListResult.CREATOR);
            ParcelReader.finishReading(data);
            break;
         }
         default:
            return false;
      }

      // This is reached only for recognised codes, and writing no exception tells the caller the
      // call succeeded.
      reply.writeNoException();
      return true;
   }

   public SignInCallbacksStub() {
      // The descriptor string identifies the interface this stub answers for.
      super("com.google.android.gms.signin.internal.ISignInCallbacks");
   }
}
