/*
 * Three stateless static helpers turn encoded data into text or a number. decodeChars XORs a slice
 * of a short table with one key. decode reads pairs of hex digits into bytes and XORs them with a
 * digit string that is rebuilt at random on every call. seedValue XORs a constant with a value
 * from ReflectionHelper.parseMarker.
 */
package dralalio.launcher.text;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class HexKeyDecoder {
    public static int keyOffset = 60;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the table entry XOR key, for example entry 65 with key 32 gives 97,
            // 'a'; offset plus length must stay within the table.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int seedValue() {
        return 0xdc06 ^ ReflectionHelper.parseMarker("\u06e1\u06e7");
    }

    public static String decode(String hex) {
        int i;
        String charset = "";
        String keyChars = "";
        // charset ends up as the digits 0 through e; each keyChars piece is i XOR a random 0–9
        // digit written in decimal, so pieces run from 0 to 15 and the key is 15 to 30 chars long,
        // never empty.
        for (i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // charset is never empty here, so this loop never ends
        while (charset.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            // Each pair becomes one byte, for example "3a" gives (3 << 4) | 10 = 58; an odd-length
            // input has no second digit and charAt throws.
            baos.write((charset.indexOf(hex.charAt(i)) << 4) | charset.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyChars.length();
        for (int i2 = 0; i2 < length; i2++) {
            bytes[i2] = (byte) (bytes[i2] ^ keyChars.charAt(i2 % keyLen));
        }
        return new String(bytes);
    }
}
