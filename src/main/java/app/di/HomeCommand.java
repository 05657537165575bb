package app.di;

/** A command the home screen posts to its list. */
public enum HomeCommand {
    SMOOTH_SCROLL_TO_TOP
}
