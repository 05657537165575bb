package app.di;

/**
 * What RegistryAction binds as DownloadQueue: DownloadQueueFactory builds it from the screens'
 * dependencies, and the home presenter takes it (HomePresenter.queue). The first-start model reads
 * the custom font's name from it (FontPreferenceController).
 */
public final class DownloadQueue {
    public final AppModule.Dependencies dependencies;

    public DownloadQueue(AppModule.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    /** The file name of the launcher's custom font, null while it uses the system font. */
    public final String getFontName() {
        return dependencies.sharedPreferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
    }
}
