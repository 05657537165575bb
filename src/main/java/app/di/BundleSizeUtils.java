/*
 * Thin static wrappers that store a Size or SizeF in a Bundle under the given key.
 */
package app.di;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeUtils {
    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        bundle.putSizeF(str, sizeF);
    }

    public static final void putSize(Bundle bundle, String str, Size size) {
        bundle.putSize(str, size);
    }
}
