/*
 * The static initializer computes BigDecimal.valueOf(-1) and discards it; the class has no fields.
 */
package app.di;

import java.math.BigDecimal;

@NamedValue(name = "value")
public final class NegativeOneHolder extends BaseConstant {
    static {
        BigDecimal.valueOf(-1L);
    }
}
