/*
 * Holds the display data shared by items (texts, icon, order, enabled flag and resource ids),
 * while identity comes only from the key and the exact runtime class.
 */
package app.di;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

/**
 * An abstract base class for items, which are identified by a key.
 */
public abstract class BaseItem {

    public final String key;

    public CharSequence title;

    public CharSequence summary;

    public CharSequence description;

    public CharSequence subtitle;

    public int order;

    public Drawable icon;

    public boolean enabled;

    public int titleRes, subtitleRes, summaryRes, descriptionRes;

    public BaseItem(String key) {
        this.key = key;
        // Unset order and resource ids are marked with -1, description starts empty rather than
        // null, and items start enabled.
        order = -1;
        description = "";
        titleRes = subtitleRes = summaryRes = descriptionRes = -1;
        enabled = true;
    }

    @Override
    public boolean equals(Object other) {
        boolean eq = (other != null);

        if (eq && this != other) {
            // Runtime classes are compared exactly, so instances of two different subclasses are
            // never equal even when their keys match.
            eq = Intrinsics.areEqual(getClass(), other.getClass());

            if (eq) {
                BaseItem item = (BaseItem) other;
                eq = Intrinsics.areEqual(key, item.key);
            }
        }

        return eq;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
