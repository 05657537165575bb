/*
 * Builds a 32-character uppercase hex id from twelve digits of time, four of a counter, four of
 * the process id, then twelve of the SHA-1 digest of the install id. Each construction overwrites
 * the static uniqueId, which the toString of every instance returns.
 */
package app.di;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {
    /**
     * Its low 16 bits fill bytes 6–7, so those bytes repeat every 65,536 increments.
     */
    public static final AtomicLong counter;
    public static String uniqueId;

    static {
        counter = new AtomicLong(0L);
    }

    public UniqueIdGenerator(final IdProvider idProvider) {
        final byte[] array = new byte[10];
        final long time = new Date().getTime();
        // Seconds go into bytes 0–3 and the millisecond remainder into bytes 4–5. For example,
        // time 1500 gives n = 1 and n2 = 500, which become the bytes 00 00 00 01 01 F4.
        final long n = time / 1000L;
        final long n2 = time % 1000L;
        final ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.putInt((int)n);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer)allocate).position(0);
        final byte[] array2 = allocate.array();
        array[0] = array2[0];
        array[1] = array2[1];
        array[2] = array2[2];
        array[3] = array2[3];
        final byte[] shortBytes = toShortBytes(n2);
        array[4] = shortBytes[0];
        array[5] = shortBytes[1];
        final byte[] shortBytes2 = toShortBytes(UniqueIdGenerator.counter.incrementAndGet());
        array[6] = shortBytes2[0];
        array[7] = shortBytes2[1];
        final byte[] shortBytes3 = toShortBytes(Integer.valueOf(Process.myPid()).shortValue());
        array[8] = shortBytes3[0];
        array[9] = shortBytes3[1];
        final byte[] bytes = idProvider.getInstallId().getBytes();
        String digestHex = "";
        try {
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(bytes);
            digestHex = HexUtils.toHex(instance.digest());
        }
        catch (NoSuchAlgorithmException ex) {
            // Without SHA-1 the hash part stays empty.
        }
        final String idHex = HexUtils.toHex(array);
        final Locale us = Locale.US;
        // At two hex digits per byte, characters 0–12 are the time bytes, 12–16 the counter and
        // 16–20 the pid.
        uniqueId = String.format(us, "%s%s%s%s", idHex.substring(0, 12), idHex.substring(12, 16),
                idHex.subSequence(16, 20), digestHex.substring(0, 12)).toUpperCase(us);
    }

    /**
     * Keeps the low 16 bits of n, most significant byte first; 500 becomes {0x01, 0xF4} and 65537
     * becomes {0x00, 0x01}.
     */
    public static byte[] toShortBytes(final long n) {
        final ByteBuffer allocate = ByteBuffer.allocate(2);
        allocate.putShort((short)n);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer)allocate).position(0);
        return allocate.array();
    }

    @Override
    public final String toString() {
        return UniqueIdGenerator.uniqueId;
    }
}
