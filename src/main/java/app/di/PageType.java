package app.di;

/**
 * The pages that the home list can show: the home page, the full app list, search results, the
 * hidden apps, a custom category, and the previews and overviews built on the same list. Users
 * that name it ItemSnapshot mean this type.
 */
public enum PageType {
    HOME,
    ALL,
    SEARCH,
    BLACKLIST,
    CUSTOM,
    SHORTCUT_PREVIEW,
    WIDGET_PREVIEW,
    CUSTOM_ICON_OVERVIEW,
    YEARLY_USAGE_STATS
}
