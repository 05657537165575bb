package app.di;

/**
 * What one session scope holds of the dialogs' window dimensions manager; SessionDefinition
 * builds it from the scope's ColorPalette2.
 */
public final class ProjectSession {
    public final ColorPalette2 palette;

    public ProjectSession(ColorPalette2 palette) {
        this.palette = palette;
    }
}
