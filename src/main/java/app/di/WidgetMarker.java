package app.di;

/**
 * Empty marker type; it declares no members.
 */
public interface WidgetMarker {
}
