package app.di;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;

/** The installations component of the Firebase app (AccountServiceKey), handing on to Firebase Installations. */
public final class AccountService implements AccountServiceKey {
   private final FirebaseInstallationsApi installations;

   public AccountService(FirebaseInstallationsApi installations) {
      this.installations = installations;
   }

   @Override
   public TokenRequest requestToken(boolean forceRefresh) {
      return new TokenRequest(installations.getToken(forceRefresh));
   }

   /** The token's pending answer: the callback gets it once it is there (or the failure). */
   public static final class TokenRequest {
      private final Task<InstallationTokenResult> task;

      TokenRequest(Task<InstallationTokenResult> task) {
         this.task = task;
      }

      public Task<InstallationTokenResult> await(OnCompleteListener<InstallationTokenResult> callback) {
         return task.addOnCompleteListener(callback);
      }
   }
}
