/*
 * Thin static wrappers that put an IBinder into a Bundle under a key and read it back.
 */
package app.di;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinderUtil {
   public static void storeBinder(Bundle bundle, String key, IBinder binder) {
      bundle.putBinder(key, binder);
   }

   public static IBinder loadBinder(Bundle bundle, String key) {
      return bundle.getBinder(key);
   }
}
