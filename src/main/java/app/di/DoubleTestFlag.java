/*
 * Preference value bound to the key measurement.test.double_flag with a Double default; parse
 * turns the stored string into a double.
 */
package app.di;

public final class DoubleTestFlag extends PreferenceValue {
    public DoubleTestFlag(PreferenceSpec builder, Double defaultValue) {
        super(builder, "measurement.test.double_flag", defaultValue);
    }

    // Values that are not valid doubles yield null.
    @Override
    public final Object parse(Object input) {
        try {
            return Double.parseDouble((String) input);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
