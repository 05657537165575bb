/*
 * Keeps one static InstanceMap of registries that is shared across the process. Both clearAll and
 * the lookup in getInstance run under the class lock. getInstance looks up the entry stored under
 * the null key, and it allows disk reads under StrictMode only around the step that creates an
 * instance.
 */
package app.di;

import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;

import java.util.Iterator;

public final class InstanceRegistry implements RegistryContract {
  public static final InstanceMap instances = new InstanceMap<>();

  public static synchronized void clearAll() {
    InstanceMap map = InstanceRegistry.instances;
    Iterator iterator = ((InstanceMap.ValueCollection) map.values()).iterator();
    if (iterator.hasNext()) {
      InstanceRegistry registry = (InstanceRegistry) iterator.next();
      registry.getClass();
      throw null;
    }
    map.clear();
  }

  public static InstanceRegistry getInstance() {
    UserManager userManager = SystemServices.userManager;
    if (Build.VERSION.SDK_INT >= 24) {
      throw null;
    }
    synchronized(InstanceRegistry.class) {
      // The null key is used as the single slot, and null is the default, so a missing entry
      // yields null.
      InstanceRegistry registry = (InstanceRegistry)InstanceRegistry.instances.getOrDefault(null, null);
      if(registry != null) {
        return registry;
      }
      // Keeps the previous thread policy so that it can be restored afterwards.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
      try {
        throw null;
      }
      finally {
        // Restores the saved policy however the try block exits.
        StrictMode.setThreadPolicy(policy);
      }
    }
  }

  @Override
  public final Object lookup(String s) {
    throw null;
  }
}
