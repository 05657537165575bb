/*
 * Wraps one ValueSource in a final field set at construction.
 */
package app.di;

public final class TargetHolder {
    public final ValueSource target;

    public TargetHolder(ValueSource valueSource) {
        this.target = valueSource;
    }
}
