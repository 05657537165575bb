package app.di;

/** Told of the tracked theme colour when it changes (ViewTagUpdater, mode 1, calls each of a list). */
public interface ThemeTrackerCallback {
    void onColorChanged(Object color);
}
