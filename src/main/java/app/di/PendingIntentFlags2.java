/*
 * Yields PendingIntent.FLAG_MUTABLE on Android S and newer, and 0 on older releases where the
 * constant does not exist.
 */
package app.di;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags2 {

  public static final int FLAG_MUTABLE =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
