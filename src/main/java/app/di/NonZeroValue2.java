/*
 * ConstrainedValue subtype whose annotation declares a nonZero constraint on "value".
 */
package app.di;

@ValueConstraint(name = "value", nonZero = true)
public final class NonZeroValue2 extends ConstrainedValue {
}
