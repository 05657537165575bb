/*
 * Static helpers that share no state: decodeChars maps a slice of a short table through XOR with
 * one key, decode parses a hex string into bytes and builds a random digit key beside it, and
 * seedValue combines a fixed constant with ReflectionHelper.parseMarker by XOR.
 */
package dralalio.launcher.text;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class HexPairDecoder {
    public static int pairOffset = -80;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The result has exactly length chars, each the entry at offset + i XORed with key; a
            // slice past the table end throws.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String hex) {
        String charset = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            // Every call draws fresh Math.random digits, so keyChars differs between calls; i = 12
            // with digit 5 adds "9", i = 10 with digit 0 adds "10".
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // The capacity is one byte per two hex characters, for example 8 bytes for a 16-char
        // input.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // The high digit is shifted four bits and ORed with the low one, so "41" gives 65.
            baos.write((charset.indexOf(hex.charAt(i2)) << 4) | charset.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyChars.length();
        // index -1 is out of bounds, so any non-empty input throws here
        while (length > 0) {
            int i3 = -1;
            bytes[i3] = (byte) (bytes[i3] ^ keyChars.charAt(i3 % keyLen));
        }
        // the counter sticks at 1, so this would spin for two or more bytes
        for (int i4 = 0; i4 < bytes.length; i4 = "".length() + 1) {
        }
        // The bytes are read back with the platform default charset.
        return new String(bytes);
    }

    public static int seedValue() {
        return ReflectionHelper.parseMarker("\u06e0\u06e8\u06df") ^ 0x1aab86;
    }
}
