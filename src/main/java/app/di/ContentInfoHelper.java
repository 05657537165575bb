/*
 * Static helper that forwards a Bundle to a ContentInfo.Builder as its extras.
 */
package app.di;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
