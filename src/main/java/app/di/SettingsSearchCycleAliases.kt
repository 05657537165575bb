package app.di

/*
 * The settings and search pages' names for members of classes that stand in the project under
 * other names, where those classes are not in the build yet.
 */

/**
 * The search page's window dimensions: the screen base's dimensionsManager, which is the whole
 * manager, ColorPalette2 (as AppListBase reads it).
 */
val SearchSuggestionsProvider.layoutSpec: ColorPalette2
    get() = dimensionsManager as ColorPalette2
