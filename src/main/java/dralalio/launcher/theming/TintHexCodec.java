/*
 * Decodes by XOR through three static methods that share no state: decode rebuilds bytes from hex
 * pairs and XORs them with a randomly drawn digit string, decodeChars XORs a slice of a short
 * table with one key, and seedValue XORs a constant with ReflectionHelper.parseMarker.
 */
package dralalio.launcher.theming;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class TintHexCodec {
    public static boolean hexFlag = true;

    public static String decode(String hex) {
        String charset = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            // keyChars is rebuilt from fresh Math.random digits on every call, so two calls get
            // different keys.
            keyChars = keyChars + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // charset is never empty here, so this loop never ends
        while (charset.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            // Two hex digits make one byte, so "20" gives 32.
            baos.write((charset.indexOf(hex.charAt(i2)) << 4) | charset.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyChars.length();
        for (int i3 = 0; i3 < length; i3++) {
            // The key wraps around, so with a 17-char key byte 20 is XORed with the char at index
            // 3; the XOR uses the digit's char code, such as 57 for '9'.
            bytes[i3] = (byte) (bytes[i3] ^ keyChars.charAt(i3 % keyLen));
        }
        return new String(bytes);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each entry is XORed with key and cast to char; the slice from offset must have
            // length entries.
            chars[i] = (char) (table[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int seedValue() {
        return ReflectionHelper.parseMarker("\u06e6\u06e4\u06df") ^ 0xffe53e7c;
    }
}
