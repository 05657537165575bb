package app.di;

import android.os.Build;

/**
 * The API-level check before the section header's tweak (ViewTweaks): accessibility headings came
 * with Android 9 (API 28).
 */
public final class LayoutFlags {
    public static final boolean tweakSectionHeader = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    private LayoutFlags() {
    }
}
