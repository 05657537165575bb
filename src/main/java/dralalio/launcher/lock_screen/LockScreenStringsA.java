/*
 * Static helpers that turn encoded input back into strings. decodeChars XORs a slice of shorts
 * with one key, decodeString parses hex pairs into bytes, and mask XORs a constant with
 * ReflectionHelper.resolveHash.
 */
package dralalio.launcher.lock_screen;

import java.io.ByteArrayOutputStream;

public class LockScreenStringsA {
    public static int seed = 41;

    public static int mask() {
        return 0x1ac5fa ^ dralalio.launcher.purchase.ui.ReflectionHelper.resolveHash("\u06e7\u06e5\u06e5");
    }

    public static String decodeChars(short [] data, int offset, int length, int key) {
        char [] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    // Reads hex pairs into bytes and XORs them with a randomly built key.
    public static String decodeString(String encrypted) {
        int length = encrypted.length();

        String cipher = "";
        String key = "";
        // cipher becomes the 15 symbols 0-9 and a-e, whose positions serve as nibble values
        // through indexOf.
        for (int i = 0; i < 15; i++) {
            cipher += Integer.toHexString(i);
            key += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos =
            new ByteArrayOutputStream(length / 2);

        // Two chars are read per step, so an odd-length input throws
        // StringIndexOutOfBoundsException on the last charAt.
        for (int i = 0; i < length; i += 2) {
            int byteC1 = cipher.indexOf(encrypted.charAt(i)) << 4;
            int byte0 = cipher.indexOf(encrypted.charAt(i + 1));
            // Example: the pair "3c" gives 3 << 4 | 12 = 60, and write keeps the low 8 bits.
            bos.write(byteC1 | byte0);
        }

        byte[] b = bos.toByteArray();
        for (int i = 0, m = b.length, n = key.length(); i < m; ++i) {
            b[i] ^= key.charAt(i % n);
        }

        // Never ends when b holds more than one byte.
        for (int i = 0; i < b.length; i = "".length() + 1) {
        }

        return new String(b);
    }
}
