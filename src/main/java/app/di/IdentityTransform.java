/*
 * A PreferenceValue whose transform returns the given object as is, with no conversion.
 */
package app.di;

public final class IdentityTransform extends PreferenceValue {

    public IdentityTransform(PreferenceSpec preferenceSpec, String name, String type) {
        super(preferenceSpec, name, type);
    }

    @Override
    public final Object transform(Object obj) {
        return obj;
    }
}
