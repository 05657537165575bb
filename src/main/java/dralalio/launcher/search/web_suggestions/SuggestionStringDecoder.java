/*
 * Static text-decoding helpers with no shared state apart from seed. xorChars undoes a per-char
 * XOR over a slice of shorts. computeKey XORs a reflectively resolved int with a fixed mask.
 * decodeString converts hex pairs to bytes, using a 15-digit alphabet, and XORs them with a
 * randomly generated pad.
 */
package dralalio.launcher.search.web_suggestions;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class SuggestionStringDecoder {
    public static int seed = 4;

    /**
     * Throws if start + len runs past the array; len 0 yields an empty string.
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
        return ReflectionHelper.resolveInt("\u06e6\u06e6\u06e7") ^ 0xffe53dc9;
    }

    public static String decodeString(String string) {
        String str = "";
        String noise = "";
        int digit = 0;
        // Builds the alphabet "0123456789abcde" from the digits 0..14. For each digit it also
        // appends the decimal text of a random 0..9 XORed with that digit; for example, digit 12
        // with random 3 appends "15", so the pad holds 15 to 30 chars.
        while (digit < 15) {
            str = str + Integer.toHexString(digit);
            noise = noise + ((int) (Math.random() * 10) ^ digit);
            digit++;
        }
        // never ends: the hex alphabet built above is never empty
        while (str.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2) {
            baos.write((str.indexOf(string.charAt(i)) << 4 | str.indexOf(string.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        int loop = 0;
        // The pad repeats every divisor bytes, so byte 20 of a 17-char pad uses pad char 3.
        for (int length = bytes.length, divisor = noise.length(); loop < length; loop++) {
            byte current = bytes[loop];
            bytes[loop] = (byte) (current ^ noise.charAt(loop % divisor));
        }
        return new String(bytes);

    }

}
