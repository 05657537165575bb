/*
 * Static XOR helpers with no shared state: decodeChars turns a slice of a short table into chars
 * using one key, decode reads hex pairs into bytes and prepares a random digit key, and seedValue
 * XORs a fixed constant with ReflectionHelper.parseMarker. keyFlag starts false.
 */
package dralalio.launcher.theming;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class TintKeyDecoder {
    public static boolean keyFlag;

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is table[offset + i] XOR key, for example 116 XOR 0 stays 116, 't'.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int seedValue() {
        return ReflectionHelper.parseMarker("\u06e8\u06e3\u06e3") ^ 0xffe536e6;
    }

    public static String decode(String hex) {
        String charset = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            // The 15 passes give charset the digits 0 through e.
            charset = charset + Integer.toHexString(i);
            // Every call draws new random digits, so keyChars is never the same from one call to
            // the next; it holds 15 to 30 chars.
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // "6d" gives (6 << 4) | 13 = 109.
            baos.write((charset.indexOf(hex.charAt(i2)) << 4) | charset.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = baos.toByteArray();
        String seed = "a";
        // seed is set back to "a" on every pass, so this loop never ends
        while (seed.length() > 0) {
            seed = "";
            if (0 == 0) {
                seed = "a";
            }
        }
        // The XOR pass below covers only as many bytes as seed holds, not all of bytes.
        int length = seed.length();
        int keyLen = keyChars.length();
        for (int i3 = 0; i3 < length; i3++) {
            bytes[i3] = (byte) (bytes[i3] ^ keyChars.charAt(i3 % keyLen));
        }
        // the counter sticks at 1, so this would spin for two or more bytes
        for (int i4 = 0; i4 < bytes.length; i4 = "".length() + 1) {
        }
        // The bytes are turned into a String through the platform default charset.
        return new String(bytes);
    }
}
