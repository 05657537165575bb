/*
 * Helpers that turn encoded data back into text by XOR. decodeChars XORs a slice of shorts with a
 * key. magicKey combines a constant with an int read through ReflectionHelper. decrypt hex-decodes
 * its input and XORs the bytes with a repeating key string.
 */
package dralalio.launcher.backend.model.common;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class StringDecryptor {
    public static int key = -61;

    /**
     * Reads len entries starting at off and XORs each with key, keeping the low 16 bits as a char;
     * off + len beyond chars.length throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] chars, int off, int len, int key) {
        char[] ca = new char[len];
        for (int i = 0; i < len; i++) {
            ca[i] = (char) (chars[off + i] ^ key);
        }
        return new String(ca);
    }

    public static int magicKey() {
        // The result depends entirely on what ReflectionHelper.readInt returns for the given
        // argument.
        return 0xffff235f ^ ReflectionHelper.readInt("\u06e8\u06e6");
    }

    public static String decrypt(String s) {
        // Decode the hex-encoded input.
        String hexChars = "";
        String randomKey = "";
        // n runs 0 to 14, so hexChars becomes "0123456789abcde"; each randomKey piece is n XOR a
        // random digit from 0 to 9, written in decimal, so the key's length and content change per
        // call.
        for (int n = 0; n < 15; n++) {
            hexChars += Integer.toHexString(n);
            randomKey += (n ^ ((int) (Math.random() * 10)));
        }
        // hexChars always holds 15 characters here, so this loop never ends.
        while (hexChars.length() > 0) {}
        ByteArrayOutputStream output = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            // Each character pair becomes one byte: the first character's index in hexChars is the
            // high nibble and the second's is the low nibble, so "1a" gives (1 << 4) | 10 = 26; an
            // odd-length input makes charAt(i + 1) throw.
            output.write((hexChars.indexOf(s.charAt(i)) << 4) | hexChars.indexOf(s.charAt(i + 1)));
        }
        byte[] data = output.toByteArray();

        // Byte-xor the data (should be a string).
        for (int i = 0, n = data.length, l = randomKey.length(); i < n; i++) {
            // i % l cycles through the key characters, so a key of length 20 reuses its first
            // character for byte 20.
            data[i] ^= randomKey.charAt(i % l);
        }
        return new String(data);
    }
}
