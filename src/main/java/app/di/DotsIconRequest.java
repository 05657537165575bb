package app.di;

/**
 * An icon request for the app's own dots icon pack: the app's package and activity class whose dots
 * icon is drawn, and the pack's name ("~dots~"), which the request carries as its version.
 */
public final class DotsIconRequest extends AppIdentity {
    public final String packageName;
    public final String version;
    public final String className;

    public DotsIconRequest(String packageName, String version, String className) {
        this.packageName = packageName;
        this.version = version;
        this.className = className;
    }

    @Override
    public final String getName() {
        return this.packageName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final String getId() {
        return this.className;
    }
}
