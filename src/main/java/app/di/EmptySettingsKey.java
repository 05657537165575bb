/*
 * Option object whose instances are all equal and share one fixed hash code, so every instance
 * acts as the same key, with INSTANCE as the shared one.
 */
package app.di;

import java.util.Arrays;

/**
 * Stateless options object: every instance equals every other one.
 */

public final class EmptySettingsKey implements com.google.android.gms.common.api.r149WDriTxXvcP8XmmYPq.DN6ZtmAkkfRECtcZoVRTBwHhcNrch {
    public static final EmptySettingsKey INSTANCE = new EmptySettingsKey();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmptySettingsKey)) {
            return false;
        } else {
            // Every comparison here passes two nulls, so once the type check succeeds the result
            // never depends on either instance.
            if (!ObjectUtils.equal(null, null)) {
                return false;
            } else if (!ObjectUtils.equal(null, null)) {
                return false;
            } else if (!ObjectUtils.equal(null, null)) {
                return false;
            } else if (!ObjectUtils.equal(null, null)) {
                return false;
            } else if (!ObjectUtils.equal(null, null)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hashed array is constant, so every instance gets the same hash, as equals requires.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
