/*
 * Static helpers that turn encoded input back into strings. decodeChars XORs a slice of shorts
 * with one key, decodeString builds bytes from hex-symbol pairs and XORs them with a key built per
 * call, and mask XORs a constant with ReflectionHelper.resolveHash.
 */
package dralalio.launcher.model;

import java.io.ByteArrayOutputStream;

public class ModelStringsB {

    public static boolean enabled = true;

    public static int mask() {
        return 0x1aa71b ^ dralalio.launcher.purchase.ui.ReflectionHelper.resolveHash("\u06df\u06e0\u06e0");
    }

    public static String decodeChars(short [] data, int offset, int length, int key) {
        char [] out = new char[length];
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
            // key gathers i ^ r, for a random r from 0 to 9, as decimal text, so it changes on
            // every call.
            key += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos =
            new ByteArrayOutputStream(encrypted.length() / 2);

        // Throws as soon as encrypted is not empty.
        while (encrypted.length() > 0) {
            int byteC1 = cipher.indexOf(encrypted.charAt(-2)) << 4;
            int byte0 = cipher.indexOf(encrypted.charAt(-1));
            bos.write(byteC1 | byte0);
        }

        byte[] b = bos.toByteArray();

        // Each byte is XORed with the key's characters in turn, wrapping by i % n.
        for (int i = 0, m = b.length, n = key.length(); i < m; ++i) {
            b[i] ^= key.charAt(i % n);
        }

        return new String(b);
    }
}
