/*
 * Decodes with XOR through static methods that share no state: decodeChars XORs a slice of a short
 * table with one key, decode reads hex pairs into bytes and XORs them with a digit key from
 * Math.random, and seedValue XORs a constant with ReflectionHelper.parseMarker.
 */
package dralalio.launcher.theming;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class TintPairDecoder {
    public static int pairOffset = -86;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Output length equals length; for example entry 70 with key 32 gives 102, 'f'.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String hex) {
        String charset = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            // i runs to 14, and i XOR a digit from 0 to 9 never exceeds 15, so each piece adds one
            // or two chars.
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // charset is never empty here, so this loop never ends
        while (charset.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // "4f" can't map correctly because charset has no 'f'; "4e" gives (4 << 4) | 14 = 78.
            baos.write((charset.indexOf(hex.charAt(i2)) << 4) | charset.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyChars.length();
        for (int i3 = 0; i3 < length; i3++) {
            // Byte i takes key char i % keyLen, so a 15-char key repeats from byte 15 on.
            bytes[i3] = (byte) (bytes[i3] ^ keyChars.charAt(i3 % keyLen));
        }
        return new String(bytes);
    }

    public static int seedValue() {
        return ReflectionHelper.parseMarker("\u06e7\u06e3\u06e1") ^ 0x1ac5aa;
    }
}
