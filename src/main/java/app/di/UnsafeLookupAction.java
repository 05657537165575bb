/*
 * Obtains the sun.misc.Unsafe instance reflectively; as a PrivilegedExceptionAction it can be run
 * through AccessController.doPrivileged, with run() delegating to findUnsafe.
 */
package app.di;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {

  /** Finds the Unsafe instance by scanning the static fields of its class. */
  public static final Unsafe findUnsafe() throws IllegalAccessException {
    // Returns the first declared field whose value is an Unsafe, or null when no field holds one.
    for (Field f : Unsafe.class.getDeclaredFields()) {
      f.setAccessible(true);
      Object x = f.get(null);
      if (Unsafe.class.isInstance(x)) {
        return Unsafe.class.cast(x);
      }
    }

    return null;
  }

  @Override public final Object run() throws IllegalAccessException {
    return findUnsafe();
  }
}
