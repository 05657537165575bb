/*
 * Wraps a short so that printing and ordering treat it as unsigned, from 0 to 65535, while
 * equality uses the raw bits.
 */
package app.di;

public final class UnsignedShort implements Comparable<UnsignedShort> {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    public static String toUnsignedString(short value) {
        // Masking with 0xFFFF widens without sign extension. For example, (short) -1 prints as
        // "65535".
        return String.valueOf(value & 0xFFFF);
    }

    @Override
    public int compareTo(UnsignedShort other) {
        // Comparison uses the masked values, so -1, read as 65535, sorts after 1.
        return StringUtils2.compare(value & 0xFFFF, other.value & 0xFFFF);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && (value == ((UnsignedShort) obj).value);
    }

    @Override
    public int hashCode() {
        // The hash is the signed short widened to an int. Equal raw values give equal hashes,
        // which keeps it consistent with equals.
        return value;
    }

    @Override
    public String toString() {
        return toUnsignedString(value);
    }
}
