/*
 * An immutable holder that groups a Context with a Settings and a Store so the three travel as one
 * value.
 */
package app.di;

import android.content.Context;

public final class ContextBundle {
   public final Context mContext;
   public final Settings mSettings;
   public final Store mStore;

   public ContextBundle(Context context, Settings settings, Store store) {
      this.mContext = context;
      this.mSettings = settings;
      this.mStore = store;
   }
}
