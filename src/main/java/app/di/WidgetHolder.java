package app.di;

/**
 * What RegistryAction binds as WidgetHolder (its definition, named WidgetFactory there, which is the widget view
 * factory interface, is WidgetHolderFactory). Neither stands in the first commit, no file looks it up and nothing
 * calls a member of it, so it holds nothing. SliderPreference's holder is its own nested interface.
 */
public final class WidgetHolder {
}
