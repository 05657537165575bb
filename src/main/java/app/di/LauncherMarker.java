/*
 * Marker interface with no members, used only to tag types.
 */
package app.di;

public interface LauncherMarker {}
