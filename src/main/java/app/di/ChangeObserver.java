/*
 * Content observer with no handler that answers every change by setting the shared
 * BooleanPatterns.contentChanged flag.
 */
package app.di;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {
   public ChangeObserver() {
      super((Handler)null);
   }

   @Override
   public final void onChange(boolean selfChange) {
      BooleanPatterns.contentChanged.set(true);
   }
}
