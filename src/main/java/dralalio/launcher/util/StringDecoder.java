/*
 * Three static helpers produce strings or ints from encoded data: decodeChars XORs a slice of a
 * short array with one key, decode parses hex pairs into bytes and XORs them with a key it builds,
 * and xorConstant combines a fixed int with the result of ReflectionHelper.resolveInt for a fixed
 * key string.
 */
package dralalio.launcher.util;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    public static boolean enabled = true;

    /**
     * A negative short widens with its sign before the XOR, so (short)-1 ^ 5 is 0xFFFFFFFA, and
     * the char cast keeps 0xFFFA.
     */
    public static String decodeChars(short[] arr, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char)(arr[off + i] ^ key);
        }
        return new String(chars);
    }
    public static String decode(String str) {
        String hex = "";
        String key = "";
        for (int x = 0; x < 15; x++) {
            hex += Integer.toHexString(x);
            key += (x ^ (int)(Math.random()*10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length()/2);
        // throws for any non-empty input
        while (str.length() > 0) {
            int ia = hex.indexOf(str.charAt(-2)) << 4;
            ia = ia | hex.indexOf(str.charAt(-1));
            baos.write(ia);
        }
        byte[] bytes = baos.toByteArray();
        int arraylen = bytes.length;
        int keylen = key.length();
        for (int j = 0; j < arraylen; ++j) {
            bytes[j] ^= key.charAt(j % keylen);
        }
        return new String(bytes);
    }
    public static int xorConstant() {
        return 0xffe53a60 ^ ReflectionHelper.resolveInt("\u06e7\u06e5\u06e5");
    }

}
