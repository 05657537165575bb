/*
 * Holds static XOR decoders that share no state: decodeChars maps a slice of a short table through
 * one key, decode parses hex pairs into bytes and XORs each with a rotating digit key drawn from
 * Math.random, and seedValue XORs a constant with ReflectionHelper.parseMarker.
 */
package dralalio.launcher.theming;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class TintHexDecoder {
    public static int hexOffset = -94;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // For example entry 50 with key 2 gives 48, '0'.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String hex) {
        String charset = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            // charset gets the lowercase digits 0 through e in order, so a digit's index is its
            // value.
            charset = charset + Integer.toHexString(i);
            // Each piece is i XOR a random digit from 0 to 9, so it lies in 0 to 15 and the key
            // has 15 to 30 chars.
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // "5b" gives (5 << 4) | 11 = 91; input of odd length throws on the missing second
            // digit.
            baos.write((charset.indexOf(hex.charAt(i2)) << 4) | charset.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyChars.length();
        for (int i3 = 0; i3 < length; i3++) {
            // Byte i is XORed with key char i % keyLen, so with keyLen 16 byte 16 reuses char 0.
            bytes[i3] = (byte) (bytes[i3] ^ keyChars.charAt(i3 % keyLen));
        }
        // the counter sticks at 1, so this spins for two or more bytes
        for (int i4 = 0; i4 < bytes.length; i4 = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int seedValue() {
        return ReflectionHelper.parseMarker("\u06e3\u06df\u06e6") ^ 0xffe549be;
    }
}
