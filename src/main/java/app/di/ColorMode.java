/*
 * Static helpers over int codes where zero is rejected: decrement, equality and subtraction throw
 * when any argument is zero, and copyPrefix returns the first entries of a fixed sequence 1 to 13.
 */
package app.di;

public final class ColorMode {
    public static final int[] SEQUENCE;

    public static int decrement(int i) {
        if (i != 0) {
            return i - 1;
        }
        // throw null raises a NullPointerException, so a zero code fails here rather than
        // returning a value.
        throw null;
    }

    public static boolean isEqual(int i, int i2) {
        if (i != 0) {
            return i == i2;
        }
        throw null;
    }

    public static int subtract(int i, int i2) {
        if (i != 0) {
            // Both operands are checked, so subtract(5, 2) gives 3, while subtract(5, 0) or
            // subtract(0, 2) throws.
            if (i2 != 0) {
                return i - i2;
            }
            throw null;
        }
        throw null;
    }

    static {
        int[] iArr = new int[13];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        iArr[3] = 4;
        iArr[4] = 5;
        iArr[5] = 6;
        iArr[6] = 7;
        iArr[7] = 8;
        iArr[8] = 9;
        iArr[9] = 10;
        iArr[10] = 11;
        iArr[11] = 12;
        iArr[12] = 13;
        SEQUENCE = iArr;
    }

    public static int[] copyPrefix(int i) {
        // i must lie in 0..13; a negative i throws NegativeArraySizeException here, and i above 13
        // makes arraycopy throw IndexOutOfBoundsException. For example, copyPrefix(3) returns {1,
        // 2, 3}.
        int[] iArr = new int[i];
        System.arraycopy(SEQUENCE, 0, iArr, 0, i);
        return iArr;
    }
}
