/*
 * A constant type, annotated with the name "value", that extends BaseConstant.
 */
package app.di;

import java.math.BigDecimal;

@ConstantName(name = "value")
public final class DecimalConstant extends BaseConstant {
    static {
        BigDecimal.valueOf(-1L);
    }
}
