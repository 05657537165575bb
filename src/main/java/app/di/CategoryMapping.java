package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The category bits that AppEntityFactory ORs into an app's platform category: the apps that declare themselves
 * the device's music, gallery, maps, messaging, email or calendar app (the launcher-category intents), with the
 * bit of the matching platform category (audio 16, image 128, maps 524288, social 4, productivity 2). Read once,
 * when the first app is categorised.
 */
public final class CategoryMapping {
    private static final String[] INTENT_CATEGORIES = {
            Intent.CATEGORY_APP_MUSIC, Intent.CATEGORY_APP_GALLERY, Intent.CATEGORY_APP_MAPS,
            Intent.CATEGORY_APP_MESSAGING, Intent.CATEGORY_APP_EMAIL, Intent.CATEGORY_APP_CALENDAR};
    private static final long[] BITS = {16L, 128L, 524288L, 4L, 2L, 2L};

    /** Package name -> category bits. */
    public final Lazy<Map<String, Long>> map;

    public CategoryMapping(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        this.map = LazyKt.lazy(() -> load(packageManager));
    }

    private static Map<String, Long> load(PackageManager packageManager) {
        Map<String, Long> bits = new HashMap<>();
        for (int i = 0; i < INTENT_CATEGORIES.length; i++) {
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, INTENT_CATEGORIES[i]);
            for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                String packageName = info.activityInfo.packageName;
                Long old = bits.get(packageName);
                bits.put(packageName, (old == null ? 0L : old) | BITS[i]);
            }
        }
        return bits;
    }
}
