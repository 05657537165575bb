package dralalio.launcher.firebase;

import app.di.AccountService;
import app.di.AccountServiceKey;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * The default Firebase app under the name the secret-command host (ItemHolderHost, "installationtoken") reads it by
 * (app.di.ServiceLocator is another class, the app's static locator registry): its components by the host's keys.
 */
public final class ServiceLocator {
   public final Registry registry;
   private final FirebaseApp app;

   private ServiceLocator(FirebaseApp app) {
      this.app = app;
      this.registry = new Registry(app);
   }

   /** The default Firebase app of the process (FirebaseApp.getInstance throws when it has none). */
   public static ServiceLocator init() {
      return new ServiceLocator(FirebaseApp.getInstance());
   }

   /** Fails on a deleted app: FirebaseApp checks that on each read of its name. */
   public void ensureInitialized() {
      app.getName();
   }

   /** The app's components: the host's keys for them, else the component class itself. */
   public static final class Registry {
      private final FirebaseApp app;

      Registry(FirebaseApp app) {
         this.app = app;
      }

      public <T> T get(Class<T> key) {
         if (key == AccountServiceKey.class) {
            return key.cast(new AccountService(app.get(FirebaseInstallationsApi.class)));
         }
         return app.get(key);
      }
   }
}
