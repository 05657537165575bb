package app.di;

/**
 * The items model that ServiceBundle keeps as its data source.
 * No class of the first commit and no definition of the modules stands for it; its holder keeps it
 * and nothing calls a member of it, so it holds nothing (as NavigationSource).
 */
public final class ItemsModel {
}
