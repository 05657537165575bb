/*
 * Turns encoded data into strings and ints: decode reads a string of hex-digit pairs into bytes
 * and XORs them with a key it builds, decodeChars XORs a slice of a short array with one int key,
 * and xorConstant combines a fixed int with the value ReflectionHelper.resolveInt returns for a
 * fixed key string.
 */
package dralalio.launcher.util;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoder {
    public static int seed = -70;
    public static int xorConstant() {
        return 0x1ab6c7 ^ ReflectionHelper.resolveInt("\u06e3\u06e3\u06e6");
    }
    public static String decode(String str) {
        int pos = 0;
        String hex = "";
        String key = "";
        for (int x = 0; x < 15; x++) {
            hex += Integer.toHexString(x);
            key += (x ^ (int)(java.lang.Math.random()*10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length()/2);
        // Steps two characters at a time, so an odd-length input makes charAt(i+1) throw
        // StringIndexOutOfBoundsException on the unpaired last character.
        for (int i = 0; i < str.length(); i++, i++) {
            // Each pair forms one byte, with the first character's index in hex as the high
            // nibble: "4a" gives 4<<4 | 10 = 74.
            int ia = hex.indexOf(str.charAt(i)) << 4;
            ia = ia | hex.indexOf(str.charAt(i+1));
            baos.write(ia);
        }
        byte[] bytes = baos.toByteArray();
        String filler = "a";
        // never terminates: filler is always reset to "a"
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "a";
            }
        }
        int arraylen = filler.length();
        int keylen = key.length();
        for (int j = 0; j < arraylen; ++j) {
            bytes[j] ^= key.charAt(j % keylen);
        }
        // never ends when there is more than one byte
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }
    /**
     * Each output char is arr[off+i] XOR key, cut to 16 bits; an array value of 0x4D with key 5
     * gives 0x48, 'H'. off+len must not pass the end of arr.
     */
    public static String decodeChars(short[] arr, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char)(arr[off + i] ^ key);
        }
        return new String(chars);
    }

}
