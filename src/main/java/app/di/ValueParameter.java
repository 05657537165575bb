/*
 * Function type whose annotation declares a nonzero parameter named value.
 */
package app.di;

@ParameterInfo(
   name = "value",
   nonZero = true
)
public final class ValueParameter extends AbstractFunction {
}
