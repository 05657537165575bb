/*
 * Lets subclasses report an identity as three strings: id, name and version.
 */
package app.di;

public abstract class AppIdentity {

    public abstract String getId();

    public abstract String getName();

    public abstract String getVersion();
}
