/*
 * Builds IconTile items from a stored Context and resolver. The static create method fills in the
 * label and icon from resources, depending on which bits are set in defaults.
 */
package app.di;

import kotlin.jvm.functions.Function4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import app.ItemInfo;

public final class IconTileFactory {
    public final Context context;

    public final ItemInfo.Payload resolver;

    public IconTileFactory(Context context, ItemInfo.Payload resolver) {
        this.context = context;
        this.resolver = resolver;
    }

    // Each set bit in defaults makes the matching argument take its default value.
    public static SettingsRow create(IconTileFactory factory, int labelRes, String label, int iconRes,
            Drawable iconDrawable, Function4 callback, int defaults) {
        if ((defaults & 1) != 0) {
            labelRes = 0;
        }
        // Bit 2 loads the label string from labelRes instead of using label. For example, defaults
        // 18 (2|16) keeps labelRes, looks up its string, keeps iconDrawable and drops the
        // callback.
        String resolvedLabel = (defaults & 2) != 0 ? factory.context.getString(labelRes) : label;
        if ((defaults & 4) != 0) {
            iconRes = 0;
        }
        Drawable resolvedIcon;
        // Bit 8 loads the drawable for iconRes from the context in place of the iconDrawable
        // argument.
        if ((defaults & 8) != 0) {
            Context context = factory.context;
            Object lock = ContextCompat.class;
            resolvedIcon = ContextCompat.getDrawable(context, iconRes);
        } else {
            resolvedIcon = iconDrawable;
        }
        Function4 resolvedCallback = (defaults & 16) != 0 ? null : callback;

        return new SettingsRow(factory.resolver, labelRes, resolvedLabel, iconRes, resolvedIcon, resolvedCallback, 0, false, false, null, 512);
    }
}
