/*
 * Decoding helpers: decodeChars XORs a slice of a short array with one int key, xorConstant
 * combines a fixed int with what ReflectionHelper.resolveInt returns for a fixed key string, and
 * decode turns hex pairs into bytes that it XORs with a key it builds.
 */
package dralalio.launcher.weather.location;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class LocationStringDecoder {

    public static boolean enabled;

    public static String decodeChars(short[] arr, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char)(arr[off + i] ^ key);
        }
        return new String(chars);
    }

    public static int xorConstant() {
        return 0xffe550b4 ^ ReflectionHelper.resolveInt("\u06e1\u06e5\u06e4");
    }
    public static String decode(String str) {
        int pos = 0;
        String hex = "";
        String key = "";
        for (int x = 0; x < 15; x++) {
            hex += Integer.toHexString(x);
            key += (x ^ (int)(Math.random()*10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length()/2);
        // Two characters make one byte, high nibble first: "2b" gives 2<<4 | 11 = 43. An odd
        // length throws on the unpaired last character.
        for (int i = 0; i < str.length(); i++, i++) {
            int ia = hex.indexOf(str.charAt(i)) << 4;
            ia = ia | hex.indexOf(str.charAt(i+1));
            baos.write(ia);
        }
        byte[] bytes = baos.toByteArray();
        int arraylen = bytes.length;
        int keylen = key.length();
        // Each byte is XORed with the key character at j modulo the key length, so the key repeats
        // once there are more bytes than key characters.
        for (int j = 0; j < arraylen; ++j) {
            bytes[j] ^= key.charAt(j % keylen);
        }
        // never ends when there is more than one byte
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }

}
