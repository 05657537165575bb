/*
 * Builds the three package names that IconLoader2.restrictedPackages holds lazily; shortcuts from
 * these packages skip the app-icon overlay in getIconBitmap.
 */
package app.di;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportedPackagesSupplier extends Lambda implements Function0 {
    public static final SupportedPackagesSupplier INSTANCE = new SupportedPackagesSupplier();

    public SupportedPackagesSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SetsKt.setOf(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
    }
}
