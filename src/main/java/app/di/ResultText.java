/*
 * Presents a title and subtitle through the AppIdentity accessors: the title as the name, the
 * subtitle as the id, and no version.
 */
package app.di;

public final class ResultText extends AppIdentity {

    public final String title;

    public final String subtitle;

    public ResultText(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final String getName() {
        return this.title;
    }

    @Override
    public final String getVersion() {
        // Always null, so callers must accept a missing version.
        return null;
    }

    @Override
    public final String getId() {
        return this.subtitle;
    }
}
