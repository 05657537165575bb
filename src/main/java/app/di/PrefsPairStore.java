/*
 * Keeps the shared icon shape path in IconShapeManager.SharedState in step with SharedPreferences.
 * SharedState holds both the path string and its parsed Path. The constructor seeds that state
 * from the stored path, or the default, and then registers for preference changes. Changes to the
 * shape setting or the reshape flag force updateShape. updateShape maps the shape setting to path
 * data, stores it, updates both shared references and notifies the listener. refresh re-reads the
 * system mask only when the shape setting is 1.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import dralalio.launcher.util.SwitchCaseException;

import java.util.concurrent.atomic.AtomicReference;

import androidx.core.graphics.PathParser;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PrefsPairStore implements IconShapeManager, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Set through setListener; may stay null, in which case shape changes are applied without
     * notification.
     */
    public IconShapeManager.Listener listener;

    public static final PrefsPairStore.Companion Companion = new PrefsPairStore.Companion();

    public PrefsPairStore(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        String path = preferences.getString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", null);
        // The fallback is the same path that shape 3, the default of getIconShape, produces, so a
        // fresh install starts consistent with the setting.
        path = path != null ? path : "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z";
        IconShapeManager.Companion.getClass();

        IconShapeManager.SharedState.shapePath.set(path);
        IconShapeManager.SharedState.parsedPath.set(PathParser.createPathFromPathData(path));
        // Registering last means no change callback can run before both shared references hold a
        // value.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void updateShape(boolean force) {
        String newIconShapePath;
        IconShapeManager.SharedState sharedState = IconShapeManager.Companion;
        sharedState.getClass();
        AtomicReference<String> shapePath = IconShapeManager.SharedState.shapePath;

        // The previous path is read before the switch so the change check and the log line compare
        // against the value that was in effect.
        String prev = shapePath.get();
        switch (getIconShape()) {
            case 1: {
                // getIdentifier returns 0 when the platform has no such resource, and the code
                // then falls back to the same path as case 2. Otherwise the id found in system
                // resources is read through the context's resources.
                int mask_res_id = Resources.getSystem().getIdentifier("config_icon_mask", "string", "android");
                newIconShapePath = (mask_res_id != 0) ? context.getResources().getString(mask_res_id) : "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";
                break;
            }
            case 2:
                newIconShapePath = "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";
                break;
            case 3:
                newIconShapePath = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z";
                break;
            case 4:
                newIconShapePath = "M50,0L80,0 A20,20,0,0 1 100,20 L100,80 A20,20,0,0 1 80,100 L20,100 A20,20,0,0 1 0,80 L 0,20 A20,20,0,0 1 20,0z";
                break;
            default: {
                // Any stored shape value outside 1 to 4 ends here.
                throw new SwitchCaseException(getIconShape());
            }
        }

        // Without force, an unchanged path skips the write and the listener, so refresh only
        // notifies when the system mask actually differs.
        if (!Intrinsics.areEqual(prev, newIconShapePath) || force) {
            SharedPreferences.Editor editor = preferences.edit();
            // Writing this key fires onSharedPreferenceChanged again, but that method ignores this
            // key, so the update does not loop.
            editor.putString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", newIconShapePath);
            editor.apply();

            sharedState.getClass();
            shapePath.set(newIconShapePath);

            sharedState.getClass();
            // The string and the parsed Path are set one after the other, so a reader between
            // these two sets can see a new string with the old Path.
            IconShapeManager.SharedState.parsedPath.set(PathParser.createPathFromPathData(newIconShapePath));

            Timber.d("adaptive icon shape changed: " + prev + " -> " + newIconShapePath);

            IconShapeManager.Listener shapeListener = listener;
            if (shapeListener != null) {
                shapeListener.onShapeChanged();
            }
        }
    }

    @Override
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void refresh() {
        // Only shape 1 depends on the platform mask; the fixed shapes cannot change without a
        // preference change, which already triggers an update.
        if (getIconShape() == 1) {
            updateShape(false);
        }
    }

    @Override
    public final int getIconShape() {
        return preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean is_key_icon_shape = Intrinsics.areEqual(key, "dralalio.launcher.key.ICON_SHAPE");
        // Only these two keys force an update, so the listener hears about them even when the
        // resulting path is unchanged.
        if (is_key_icon_shape || Intrinsics.areEqual(key, "dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS")) {
            updateShape(true);
        }
    }

    @Override
    public final boolean isReshapeNonAdaptiveIcons() {
        return preferences.getBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true);
    }

    public static final class Companion {}
}
