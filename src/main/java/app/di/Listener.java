/*
 * The selection group of an app list screen's checkable rows (AppListBase.selectionGroup, a
 * ToggleTutorialItem's step): enabled when only one row of the group may be selected at a time.
 */
package app.di;

public final class Listener {
    public final boolean enabled;

    public Listener(final boolean enabled) {
        this.enabled = enabled;
    }
}
