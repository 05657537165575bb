/*
 * Offers XOR-based decoding with no shared state: decodeChars turns a slice of a short table into
 * chars by XOR with one key, decode reads hex pairs into bytes alongside a random digit key, and
 * seedValue XORs a constant with ReflectionHelper.parseMarker's result.
 */
package dralalio.launcher.theming;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class TintCodec {
    public static int codecOffset = 70;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The chars come out in table order, each entry XOR key; for example 99 XOR 1 gives
            // 98, 'b'.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int seedValue() {
        return ReflectionHelper.parseMarker("\u06e2\u06e4\u06df") ^ 0xffe54d33;
    }

    public static String decode(String hex) {
        String charset = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            // Fifteen passes build charset from 0 through e and append each i XOR a random 0–9
            // digit to keyChars in decimal.
            charset = charset + Integer.toHexString(i);
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // The size given is only a starting capacity; the stream grows if it needs to.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // The index of each hex char in charset is its value, so "1e" becomes (1 << 4) | 14 =
            // 30.
            baos.write((charset.indexOf(hex.charAt(i2)) << 4) | charset.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        // keyChars never has fewer than 15 chars.
        int keyLen = keyChars.length();
        // index -1 is out of bounds, so any non-empty input throws here
        while (length > 0) {
            int i3 = -1;
            bytes[i3] = (byte) (bytes[i3] ^ keyChars.charAt(i3 % keyLen));
        }
        // the counter sticks at 1, so this would spin for two or more bytes
        for (int i4 = 0; i4 < bytes.length; i4 = "".length() + 1) {
        }
        // The bytes become a String through the platform default charset.
        return new String(bytes);
    }
}
