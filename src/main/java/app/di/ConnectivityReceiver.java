/*
 * Tracks the active network state by listening for connectivity-change broadcasts. Each matching
 * broadcast recomputes the state from the system ConnectivityManager and pushes it through
 * setState, while getCurrentState computes the same value on demand.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class ConnectivityReceiver extends BroadcastStateTracker {
   public final ConnectivityManager connectivityManager;

   @Override
   public final IntentFilter getIntentFilter() {
      return new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
   }

   @Override
   public final void onReceive(Intent intent) {
      // Only the connectivity action updates state, and any other action delivered here is
      // ignored.
      if (ObjectUtils.areEqual(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
         LogHelper logger = LogHelper.get();
         int logPriority = NetworkStates.LOG_PRIORITY;
         Object state = NetworkStates.getActiveNetworkState(this.connectivityManager);
         this.setState(state);
      }

   }

   @Override
   public final Object getCurrentState() {
      return NetworkStates.getActiveNetworkState(this.connectivityManager);
   }

   public ConnectivityReceiver(Context context, MainThreadExecutor handler) {
      super(context, handler);
      // appContext is set by the superclass constructor, so this lookup has to follow the super
      // call.
      this.connectivityManager = (ConnectivityManager)this.appContext.getSystemService("connectivity");
   }
}
