package app.di;

/**
 * The size an icon view is given: the drawable's own size, the home list's launcher size, the
 * smaller size of pop-up tiles, or the smallest size of search results. IconSizeManager picks the
 * size by ordinal (0 leaves the view as it is), so the order matters.
 */
public enum IconSizeType {
    UNSCALED,
    LAUNCHER_SCREEN,
    POPUP,
    SEARCH
}
