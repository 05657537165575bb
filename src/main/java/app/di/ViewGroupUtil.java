package app.di;

import android.os.Build;
import android.view.ViewGroup;

public final class ViewGroupUtil {
    // Cleared once suppressLayout turns out to be missing on an older platform.
    public static boolean suppressLayoutSupported = true;

    /**
     * On API 29 and later suppressLayout is called directly; below that it is tried once and
     * skipped for good after a NoSuchMethodError.
     */
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z);
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }
}
