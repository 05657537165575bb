/*
 * Constant type whose single option, value, is declared nonZero through its ValueOption
 * annotation.
 */
package app.di;

@ValueOption(name = "value", nonZero = true)
public final class NonZeroValue extends BaseConstant {
}
