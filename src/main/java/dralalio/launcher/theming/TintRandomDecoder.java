/*
 * Three static XOR helpers that share no state: decodeChars XORs a slice of a short table with one
 * key, decode builds bytes from hex pairs and a random digit key, and seedValue XORs a constant
 * with ReflectionHelper.parseMarker.
 */
package dralalio.launcher.theming;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class TintRandomDecoder {
    public static int randomOffset = 89;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // For entry 33 and key 64 the char is 97, 'a'; the slice must lie within the table.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int seedValue() {
        return ReflectionHelper.parseMarker("\u06e3\u06e2\u06e0") ^ 0x1ab623;
    }

    public static String decode(String hex) {
        String charset = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            // keyChars comes from Math.random, so it changes with every call; it is 15 to 30 chars
            // long and never empty.
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // charset is never empty here, so this loop never ends
        while (charset.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // The high digit takes four bits of shift, so "8c" gives (8 << 4) | 12 = 140, stored
            // as the signed byte -116.
            baos.write((charset.indexOf(hex.charAt(i2)) << 4) | charset.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyChars.length();
        for (int i3 = 0; i3 < length; i3++) {
            // The XOR uses the digit's char code, for example 49 for '1'.
            bytes[i3] = (byte) (bytes[i3] ^ keyChars.charAt(i3 % keyLen));
        }
        return new String(bytes);
    }
}
