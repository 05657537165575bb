/*
 * Holder pairing a LauncherMarker fixed at construction with a mutable expiryTime.
 */
package app.di;

public final class ScopeHolder {
    public long expiryTime;
    public final LauncherMarker scope;

    public ScopeHolder(LauncherMarker launcherMarker) {
        this.scope = launcherMarker;
    }
}
