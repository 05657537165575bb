package app.di;

/**
 * The pages that the home list can show: the home page, the full app list, search results, the
 * hidden apps, a custom category, the previews and overviews built on the same list, and the
 * selection of a feed's items (AppListBase). Users that name it ItemSnapshot mean this type.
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
    YEARLY_USAGE_STATS,
    EDIT_FEED
}
