/*
 * The full array is kept by reference for getBytes, while the superclass gets a 25-byte copy,
 * zero-padded if the array is shorter.
 */
package app.di;

import java.util.Arrays;

public final class FixedBytes extends ByteArrayWrapper {
    public final byte[] rawBytes;

    public FixedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.rawBytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return rawBytes;
    }
}
