/*
 * Static helpers that turn encoded input back into strings. decodeChars XORs a slice of shorts
 * with one key, decodeString parses pairs of hex symbols into bytes, and mask XORs a constant with
 * ReflectionHelper.resolveHash.
 */
package dralalio.launcher.lock_screen;

import java.io.ByteArrayOutputStream;

public class LockScreenStringsB {
    public static int seed = -91;

    public static int mask() {
        return 0xffe539c4 ^ dralalio.launcher.purchase.ui.ReflectionHelper.resolveHash("\u06e7\u06e7\u06e8");
    }

    public static String decodeChars(short [] data, int offset, int length, int key) {
        char [] out = new char[length];
        // Reads data[offset] to data[offset + length - 1]; length 0 yields an empty string, and a
        // range past the end throws. Example: 0x61 ^ 0x20 gives 0x41, 'A'.
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeString(String encrypted) {
        String cipher = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            cipher += Integer.toHexString(i);
            // Each step appends i ^ r, for a random r from 0 to 9, as decimal text, so key differs
            // between calls.
            key += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos =
            new ByteArrayOutputStream(encrypted.length() / 2);

        for (int i = 0; i < encrypted.length(); i += 2) {
            int byteC1 = cipher.indexOf(encrypted.charAt(i)) << 4;
            // The first symbol of a pair gives the high nibble and the second the low one: "1a"
            // gives 1 << 4 | 10 = 26.
            int byte0 = cipher.indexOf(encrypted.charAt(i + 1));
            bos.write(byteC1 | byte0);
        }

        byte[] b = bos.toByteArray();

        // Never ends: common is always set back to "a".
        String common = "a";
        while (common.length() > 0) {
            common = "";
            if ("".length() == 0) {
                common = "a";
            }
        }
        for (int i = 0, m = common.length(), n = key.length(); i < m; ++i) {
            b[i] ^= key.charAt(i % n);
        }

        for (int i = 0; i < b.length; i = "".length() + 1) {
        }

        return new String(b);
    }
}
