package app.di;

/**
 * The size an icon view is given: the home list's launcher size, the smaller size of pop-up
 * tiles, or the drawable's own size.
 */
public enum IconSizeType {
    LAUNCHER_SCREEN,
    POPUP,
    UNSCALED
}
