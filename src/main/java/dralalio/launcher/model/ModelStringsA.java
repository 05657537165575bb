/*
 * Static helpers that turn encoded input back into strings. decodeChars XORs a slice of shorts
 * with one key, decodeString parses pairs of hex symbols into bytes, and mask XORs a constant with
 * ReflectionHelper.resolveHash.
 */
package dralalio.launcher.model;

import java.io.ByteArrayOutputStream;

public class ModelStringsA {

    public static boolean enabled = true;

    public static int mask() {
        return 0x1ab72b ^ dralalio.launcher.purchase.ui.ReflectionHelper.resolveHash("\u06e3\u06e7\u06e6");
    }

    /**
     * Reads data[offset] to data[offset + length - 1]; length 0 gives an empty string.
     */
    public static String decodeChars(short [] data, int offset, int length, int key) {
        char [] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeString(String encrypted) {
        int length = encrypted.length();

        String cipher = "";
        String key = "";
        // cipher ends up as the 15 symbols 0-9 and a-e, which serve as nibble values through
        // indexOf.
        for (int i = 0; i < 15; i++) {
            cipher += Integer.toHexString(i);
            key += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos =
            new ByteArrayOutputStream(length / 2);

        for (int i = 0; i < length; i += 2) {
            int byteC1 = cipher.indexOf(encrypted.charAt(i)) << 4;
            int byte0 = cipher.indexOf(encrypted.charAt(i + 1));
            // The high nibble comes from the first symbol and the low one from the second: "3c"
            // gives 3 << 4 | 12 = 60.
            bos.write(byteC1 | byte0);
        }

        byte[] b = bos.toByteArray();
        // Throws as soon as b is not empty.
        int m = b.length;
        int n = key.length();
        while (m > 0) {
            b[-1] ^= key.charAt(-1 % n);
        }

        for (int i = 0; i < b.length; i = "".length() + 1) {
        }

        return new String(b);
    }
}
