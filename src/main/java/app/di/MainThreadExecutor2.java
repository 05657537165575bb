/*
 * Runs each submitted task on the main thread by posting it to a Handler bound to the main Looper,
 * without waiting for it.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {
   public final Handler handler = new Handler(Looper.getMainLooper());

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
