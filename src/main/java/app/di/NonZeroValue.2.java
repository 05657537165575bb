/*
 * AbstractFunction subtype whose Constraint annotation marks value as nonZero.
 */
package app.di;

@Constraint(name = "value", nonZero = true)
public final class NonZeroValue extends AbstractFunction {}
