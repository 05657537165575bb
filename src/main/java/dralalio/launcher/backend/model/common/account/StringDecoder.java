/*
 * Turns encoded input back into text by two routes: decodeChars XORs a slice of a short array with
 * one int key, and computeKey builds such a key from an int that ReflectionHelper.readInt returns.
 * decode instead reads pairs of hex digits into bytes and XORs them against a digit string built
 * at run time.
 */
package dralalio.launcher.backend.model.common.account;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static boolean ready;

    static {
        ready = true;
    }

    /**
     * Each output char is keys[offset + i] ^ key cut to 16 bits; offset + len must stay within the
     * array or an index exception is thrown.
     */
    public static String decodeChars(short[] keys, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (keys[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return ReflectionHelper.readInt("\u06e3\u06e7") ^ 0xdc5a;
    }

    public static String decode(String str) {
        String keys = "";
        String chars = "";

        for (int i = 0; i < 15; i++) {
            keys = new StringBuffer().append(keys).append(Integer.toHexString(i)).toString();
            chars = new StringBuffer().append(chars).append((int) (Math.random() * 10.0) ^ i).toString();
        }

        // The digit table is never empty, so this never returns.
        while (keys.length() > 0) {
        }

        ByteArrayOutputStream hex = new ByteArrayOutputStream(str.length() / 2);

        for (int i = 0; i < str.length(); i += 2) {
            // Each pair of characters gives one byte, high nibble first, e.g. "1a" gives (1 << 4)
            // | 10 = 26; str must have even length or charAt(i + 1) throws.
            hex.write(keys.indexOf(str.charAt(i)) << 4 | keys.indexOf(str.charAt(i + 1)));
        }

        byte[] hexBytes = hex.toByteArray();
        int strLength = hexBytes.length;
        int charsLength = chars.length();

        for (int i = 0; i < strLength; i++) {
            hexBytes[i] ^= chars.charAt(i % charsLength);
        }

        return new String(hexBytes);
    }
}
