/*
 * Static helpers that recover text from encoded input, sharing only the public seed field.
 * xorChars XORs a slice of shorts with a key. computeKey combines a reflectively resolved int with
 * a fixed mask. decodeString builds a hex alphabet and a random pad, then XORs each decoded byte
 * with the pad.
 */
package dralalio.launcher.sesame;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class SesameStringDecoder {
    public static int seed = -42;

    /**
     * Each output char is values[start + i] ^ key truncated to 16 bits; for example, 0x61 with key
     * 0 gives 'a'.
     */
    public static String xorChars(short[] values, int start, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            int idx = start + i;
            result[i] = (char) (values[idx] ^ key);
        }
        return new String(result);
    }

    public static int computeKey() {
        return ReflectionHelper.resolveInt("\u06e4\u06e8\u06e6") ^ 0xffe54525;
    }


    public static String decodeString(String string) {
        int pos = 0;
        String str = "";
        String noise = "";
        int digit = 0;
        // The alphabet ends at 'e' because the digits run 0..14. Each pad entry is the decimal
        // text of a random 0..9 XORed with the digit, for example 5^4 = 1.
        while (digit < 15) {
            str = str + Integer.toHexString(digit);
            noise = noise + ((int) (Math.random() * 10) ^ digit);
            digit++;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(string.length() / 2);
        // negative indices: any non-empty input throws here
        while (string.length() > 0) {
            byteArrayOutputStream.write((str.indexOf(string.charAt(-2)) << 4 | str.indexOf(string.charAt(-1))));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Byte pos takes pad char pos % divisor, so the pad repeats cyclically over the bytes.
        for (int length = byteArray.length, divisor = noise.length(); pos < length; pos++) {
            byte current = byteArray[pos];
            byteArray[pos] = (byte) (current ^ noise.charAt(pos % divisor));
        }
        return new String(byteArray);
    }
}
