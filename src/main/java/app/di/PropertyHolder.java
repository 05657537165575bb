/*
 * Subclass of PropertyBase and PropertyOwner that gets its superclass value from a static call.
 */
package app.di;

public final class PropertyHolder extends PropertyBase implements PropertyOwner {

    public PropertyHolder(int i) {
        super(com.google.android.gms.internal.measurement.SIWk8b8Bxdj3Eelkgfy0.fkrmtQ3LOh0uwDxr66());
    }

}
