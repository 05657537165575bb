/*
 * An empty BaseConstant subclass, annotated to constrain "value" as non-negative and non-zero.
 */
package app.di;

@NumberConstraint(name = "value", nonNegative = true, nonZero = true)
public final class ValueRange extends BaseConstant {
}
