package app.di;

/**
 * The app list model that ServiceLocatorProvider looks up lazily for PresenterDefinition's Presenter.
 * No class of the first commit and no definition of the modules stands for it; its holder keeps it
 * and nothing calls a member of it, so it holds nothing (as NavigationSource).
 */
public final class AppListModel {
}
