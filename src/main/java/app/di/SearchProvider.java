package app.di;

/**
 * What RegistryAction binds as SearchProvider (SearchFactory builds it). Neither this class nor its definition stands in the
 * first commit, no file looks it up and nothing calls a member of it, so it holds nothing (the
 * SearchProvider that ShortcutStore takes is WidgetHost2, bound on its own).
 */
public final class SearchProvider {
}
