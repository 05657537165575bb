package app.di;

/**
 * Reads of Settings.System values go through this holder, which is loaded before the first read.
 */
public final class ManifestPackageSetting {
    public static final ManifestPackageSetting instance = new ManifestPackageSetting();

    private ManifestPackageSetting() {
    }
}
