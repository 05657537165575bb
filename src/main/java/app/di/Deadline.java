/*
 * Immutable record of a timed notice, built by a flag-driven constructor. Each flag bit either
 * clears a resource id or resolves a string from one, and bit 0x40 selects a fixed drawable.
 */
package app.di;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Set;

public final class Deadline {
    public final Context context;
    public final long timeMillis;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final int iconRes;
    public final Set<String> channels;

    /**
     * Always throws NullPointerException, so instances come only from the flagged constructor.
     */
    public Deadline() {
        throw null;
    }

    public Deadline(Context context, long l, int titleRes, String title, int subtitleRes, Set channels, int flags) {
        if ((flags & 4) != 0) {
            titleRes = 0;
        }
        if ((flags & 8) != 0) {
            title = context.getString(titleRes);
        }
        if ((flags & 0x10) != 0) {
            subtitleRes = 0;
        }
        // Example: flags 0x28 resolves the title from titleRes and the subtitle from subtitleRes,
        // but a subtitleRes of 0 gives a null subtitle.
        String subtitle = (flags & 0x20) != 0 && subtitleRes != 0 ? context.getString(subtitleRes) : null;
        int iconRes = (flags & 0x40) != 0 ? R.drawable.promotion_black_friday : 0;
        this.context = context;
        this.timeMillis = l;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.channels = channels;
    }
}
