/*
 * Provides new objects by calling a stored constructor with no arguments each time provide is
 * asked.
 */
package app.di;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFactory implements ValueProvider<Object> {
   public final Constructor constructor;

   public ReflectiveFactory(Constructor constructor) {
      this.constructor = constructor;
   }

   @Override
   public final Object provide() {
      try {
         // Passing a null argument array is treated as an empty one, so this succeeds only for a
         // constructor that takes no parameters.
         return this.constructor.newInstance((Object[]) null);
      } catch (InstantiationException e) {
         throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
      } catch (InvocationTargetException e) {
         // Unwraps the reflection wrapper, so the RuntimeException's cause is the exception the
         // constructor itself threw.
         throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e.getTargetException());
      } catch (IllegalAccessException e) {
         // Access failure is treated as impossible here, so it surfaces as an AssertionError
         // instead of a RuntimeException.
         throw new AssertionError(e);
      }
   }
}
