/*
 * Pairs a label with an optional drawable resource id and a key, and turns the id into a Drawable
 * on demand. Equality and hashing use only label and icon id, so two entries with different keys
 * but the same label and icon compare equal.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherData {
    public final CharSequence label;
    public final Integer iconResId;
    public final long key;

    public WeatherData(long key, String result, Integer icon) {
        this.key = key;
        this.label = result;
        this.iconResId = icon;
    }

    public static final Companion Companion = new Companion();

    public final Drawable loadDrawable(Context context) {
        Integer num = this.iconResId;
        // A null or zero icon id yields null instead of a resource lookup.
        if (num != null && (num == null || num.intValue() != 0)) {
            int resId = num;
            return ContextCompat.getDrawable(context, resId);
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherData)) {
            return false;
        }
        WeatherData otherEntry = (WeatherData) other;
        CharSequence thisLabel = this.label;
        CharSequence otherLabel = otherEntry.label;
        if (!Intrinsics.areEqual(thisLabel, otherLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconResId, otherEntry.iconResId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a label hash of 2 and icon id 5 give 2 * 31 + 5 = 67; a null icon adds 0.
        int hash = this.label.hashCode() * 31;
        Integer num = this.iconResId;
        return hash + (num != null ? num.intValue() : 0);
    }

    public static final class Companion {}
}
