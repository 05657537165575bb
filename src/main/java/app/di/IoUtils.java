/*
 * Gathers stateless static helpers for comparing byte ranges, building a shared event flow,
 * wrapping input streams, recognising a socket error and checking array bounds, plus a singleton
 * that acts as a Supplier2. Each helper stands alone and needs no call order. getSize reads a
 * value through ProviderSingleton and returns it cast to int.
 */
package app.di;

import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

public final class IoUtils implements Supplier2 {
    public static final IoUtils INSTANCE = new IoUtils();
    public static final Token NO_VALUE_MARKER = new Token("NO_VALUE");

    /**
     * Compares length bytes of a from offsetA with those of b from offsetB and stops at the first
     * mismatch. A length of zero or less returns true without reading either array.
     */
    public static final boolean rangeEquals(int offsetA, int offsetB, int length, byte[] a, byte[] b) {
        for (int index = 0; index < length; index++) {
            if (a[index + offsetA] != b[index + offsetB]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each set bit in flags resets one argument to its default: bit 1 zeros replayCount, bit 2
     * zeros extraBufferCapacity and bit 4 selects SUSPEND. For example, flags 5 with replay 3
     * gives replay 0 and SUSPEND.
     */
    public static EventFlow createSharedFlow(int replayCount, int extraBufferCapacity, OverflowStrategy onBufferOverflow, int flags) {
        if ((flags & 1) != 0) {
            replayCount = 0;
        }
        if ((flags & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((flags & 4) != 0) {
            onBufferOverflow = OverflowStrategy.SUSPEND;
        }

        if (!(replayCount >= 0)) {
            throw new IllegalArgumentException(MessageFormatter.getSize("replay cannot be negative, but was ", replayCount).toString());
        }
        if (!(extraBufferCapacity >= 0)) {
            throw new IllegalArgumentException(MessageFormatter.getSize("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity).toString());
        }
        // When replay and extra capacity are both zero, only SUSPEND is accepted.
        if (!(replayCount > 0 || extraBufferCapacity > 0 || onBufferOverflow == OverflowStrategy.SUSPEND)) {
            throw new IllegalArgumentException(
                    ("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
        }
        // Both parts are known to be non-negative here. For example, replay 1 plus extra
        // Integer.MAX_VALUE wraps to a negative sum, so the capacity becomes Integer.MAX_VALUE.
        int sum = extraBufferCapacity + replayCount;
        // An overflowing sum is clamped to Integer.MAX_VALUE
        int bufferCapacity = sum < 0 ? Integer.MAX_VALUE : sum;
        return new EventFlow<>(replayCount, bufferCapacity, onBufferOverflow);
    }

    /**
     * Wraps the stream in a StreamSource with a new default SourceOptions.
     */
    public static final StreamSource openSource(InputStream stream) {
        Logger logger = IoLog.LOGGER;
        return new StreamSource(stream, new SourceOptions());
    }

    /**
     * Returns true only when the error has a cause and its message contains "getsockname failed".
     * A null cause or a null message gives false.
     */
    public static final boolean isGetsocknameFailure(AssertionError error) {
        Logger logger = IoLog.LOGGER;
        boolean z;
        if (error.getCause() != null) {
            String message = error.getMessage();
            if (message != null) {
                z = ClassFilter2.contains(message, "getsockname failed", false);
                if (z) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Throws when either value is negative, because OR-ing two longs keeps a set sign bit. It also
     * throws when offset is past size or when fewer than byteCount bytes remain after offset.
     * Using size - offset avoids overflowing offset + byteCount. For example, size 10, offset 8
     * and byteCount 3 fails because 2 < 3.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    @Override
    public Object getSize() {
        List items = ItemRegistry.ITEMS;
        return (int) ProviderSingleton.INSTANCE.get().getValue();
    }
}
