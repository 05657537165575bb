/*
 * Static helpers that turn encoded data back into text, sharing no state beyond the public seed
 * field. xorChars maps a run of short values to chars with an XOR key. computeKey derives an int
 * from a reflective lookup. decodeString parses hex pairs into bytes and XORs them with a pad
 * built at random on each call.
 */
package dralalio.launcher.scrollbar;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class ScrollbarStringDecoder {
    public static int seed = -33;

    /**
     * Reads len values from start and XORs each with key, keeping only the low 16 bits in the char
     * cast; for example, 0x41 with key 0 gives 'A'.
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
        return ReflectionHelper.resolveInt("\u06df\u06e2\u06e8") ^ 0x1aa777;
    }


    public static String decodeString(String string) {
        String str = "";
        String noise = "";
        int digit = 0;
        while (digit < 15) {
            str = str + Integer.toHexString(digit);
            noise = noise + ((int) (Math.random() * 10) ^ digit);
            digit++;
        }
        // never ends: the hex alphabet built above is never empty
        while (str.length() > 0) {
        }
        // Each pair of chars becomes one byte, with the first char's alphabet index as the high
        // nibble; for example, "1a" gives 1<<4|10 = 26, and an odd-length input throws at charAt(i
        // + 1).
        ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2) {
            baos.write((str.indexOf(string.charAt(i)) << 4 | str.indexOf(string.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        int loop = 0;
        // Cycles the pad over the bytes by position modulo its length.
        for (int length = bytes.length, divisor = noise.length(); loop < length; loop++) {
            byte current = bytes[loop];
            bytes[loop] = (byte) (current ^ noise.charAt(loop % divisor));
        }
        return new String(bytes);

    }
}
