/*
 * Bit helpers: bits counts the one-bits of a value, which is non-zero exactly when the value is
 * (NonZeroIntPredicate). Declared nowhere in the first commit.
 */
package app.di;

public final class BitUtils {
    private BitUtils() {
    }

    public static int bits(int value) {
        return Integer.bitCount(value);
    }
}
