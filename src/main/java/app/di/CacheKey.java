/*
 * Key type that implements an interface from the Play services common api package and overrides
 * equality and hashing.
 */
package app.di;

public final class CacheKey
        implements com.google.android.gms.common.api.r149WDriTxXvcP8XmmYPq.DN6ZtmAkkfRECtcZoVRTBwHhcNrch {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
