/*
 * Provides a read-only lookup of named constants: TRUE and FALSE as Booleans, and PI and E as
 * high-precision BigDecimals.
 */
package app.di;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class MathConstants {
    public static final Map<String, ConstantValue> CONSTANTS;

    static {
        new MathContext(68, RoundingMode.HALF_EVEN);
        // The wrapper makes put and remove on CONSTANTS throw, while buildConstants still returns
        // a new mutable TreeMap on each call.
        CONSTANTS = Collections.unmodifiableMap(buildConstants());
    }

    public static TreeMap buildConstants() {
        // CASE_INSENSITIVE_ORDER makes "pi", "Pi" and "PI" all find the same entry.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        treeMap.put("TRUE", new ConstantValue(Boolean.TRUE));
        treeMap.put("FALSE", new ConstantValue(Boolean.FALSE));
        treeMap.put("PI", new ConstantValue(new BigDecimal("3.1415926535897932384626433832795028841971693993751058209749445923078164062862089986280348253421170679")));
        treeMap.put("E", new ConstantValue(new BigDecimal("2.71828182845904523536028747135266249775724709369995957496696762772407663")));
        return treeMap;
    }

}
