/*
 * Serves a theme-dependent gradient of colors and rebuilds it only when the dark-theme state
 * changes. getColorPair reads the cache under the object's lock and calls buildGradient when
 * needed, refreshing the background color at the same time so both values come from one theme.
 */
package app.di;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GradientColorCache {
    public final int stepCount;

    public int cachedBackgroundColor;
    public Boolean cachedDarkTheme;
    public List<Integer> gradientColors;

    public GradientColorCache(int stepCount) {
        this.stepCount = stepCount;
    }

    public final Pair<Integer, Integer> getColorPair(Context context, int i) {
        synchronized (this) {
            List<Integer> colors = this.gradientColors;
            boolean isDark = ThemeUtils.isDarkTheme(context);
            // cachedDarkTheme starts null, so the first call builds the gradient.
            if (!Intrinsics.areEqual(this.cachedDarkTheme, isDark)) {
                this.cachedDarkTheme = isDark;
                this.cachedBackgroundColor = ThemeUtils.getThemeColor(context, R.attr.backgroundColor);
                colors = this.buildGradient(context);
                this.gradientColors = colors;
            }

            // i must be a valid index into the built list, or List.get throws.
            return new Pair<>(this.cachedBackgroundColor, ((Number)colors.get(i)).intValue());
        }
    }

    /**
     * The same pair as getColorPair, under the indexing name Kotlin callers use
     * (PurchaseProScreen's colors[context, i]).
     */
    public final Pair<Integer, Integer> get(Context context, int i) {
        return getColorPair(context, i);
    }

    public final List<Integer> buildGradient(Context context) {
        int count = this.stepCount;
        if (count <= 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        int start = ThemeUtils.getThemeColor(context, R.attr.gradientStart);
        int mid = ThemeUtils.getThemeColor(context, R.attr.gradientMid);
        int end = ThemeUtils.getThemeColor(context, R.attr.gradientEnd);

        // Up to three steps use the theme colors as they are, with no blending.
        switch (count) {
            case 1:
                return Collections.singletonList(start);
            case 2:
                return CollectionsKt.listOf(start, mid);
            case 3:
                return CollectionsKt.listOf(start, mid, end);
        }

        // Longer gradients blend in Oklab space, from start to mid over the first half and from
        // mid to end over the rest.
        ArgbColor startColor = ColorUtils.rgbToOklab(start);
        ArgbColor midColor = ColorUtils.rgbToOklab(mid);
        ArgbColor endColor = ColorUtils.rgbToOklab(end);

        ArrayList<Integer> list = new ArrayList<>(count);
        float midIndex = (float)count * 0.5f;

        if (!(count >= 0)) {
            return list;
        }

        // The loop runs to count inclusive, so count 4 gives five colors: midIndex 2, progress 0,
        // 0.5 and 1 toward mid, then 0.5 and 1 toward end.
        for (int i = 0; i <= count; i++) {
            if (i <= midIndex) {
                float progress = (float)i / midIndex;
                list.add(ColorUtils.oklabToRgb(startColor.lerp(midColor, progress)));
            } else {
                float progress = ((float)i - midIndex) / ((float)count - midIndex);
                list.add(ColorUtils.oklabToRgb(midColor.lerp(endColor, progress)));
            }
        }
        return list;
    }
}
