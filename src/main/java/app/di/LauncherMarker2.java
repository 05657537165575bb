/*
 * Declares an empty interface with no methods or constants to implement.
 */
package app.di;

public interface LauncherMarker2 {
}
