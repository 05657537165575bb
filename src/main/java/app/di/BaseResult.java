/*
 * Abstract result base typed by a Result subtype, offering a completion callback interface.
 */
package app.di;

public abstract class BaseResult<R extends Result> {
   public interface Callback {
      void onFinished();
   }
}
