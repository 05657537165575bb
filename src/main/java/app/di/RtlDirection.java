package app.di;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Whether the launcher lays out right to left: read once from the default locale when first used
 * (the scrollbar, its controller and the rubber-band lists mirror their gestures and edges by it).
 */
public final class RtlDirection {
    public static final boolean isRtl =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private RtlDirection() {
    }
}
