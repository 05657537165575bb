/*
 * Static helpers for recovering text, sharing only the public seed field. xorChars XORs a run of
 * shorts with a key. decodeString turns hex pairs into bytes using a 15-digit alphabet and XORs
 * them with a pad that is random on each call. sesame_buildVersion returns a reflectively resolved
 * int XORed with a fixed mask.
 */
package dralalio.launcher.sesame;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class SesameHexDecoder {
    public static int seed = -68;

    /**
     * Converts len shorts from start into chars by XOR with key, keeping the low 16 bits; it
     * throws if start + len passes the end.
     */
    public static String xorChars(short[] values, int start, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            int idx = start + i;
            result[i] = (char) (values[idx] ^ key);
        }
        return new String(result);
    }


    public static String decodeString(String string) {
        int pos = 0;
        String str = "";
        String noise = "";
        int digit = 0;
        while (digit < 15) {
            str = str + Integer.toHexString(digit);
            noise = noise + ((int) (Math.random() * 10) ^ digit);
            digit++;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(string.length() / 2);
        // Each char pair gives one byte from two alphabet indices; for example, "3b" gives 3<<4|11
        // = 59, and an odd-length input throws at charAt(i + 1).
        for (int i = 0; i < string.length(); i += 2) {
            byteArrayOutputStream.write((str.indexOf(string.charAt(i)) << 4 | str.indexOf(string.charAt(i + 1))));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int length2 = noise.length();
        // negative index: any non-empty result throws here
        while (length > 0) {
            byteArray[-1] ^= noise.charAt(-1 % length2);
        }
        for (; pos < byteArray.length; pos = "".length() + 1) {
        }
        return new String(byteArray);
    }

    /**
     * The result depends only on the int ReflectionHelper resolves for the given name, XORed with
     * a fixed constant.
     */
    public static int sesame_buildVersion() {
        return ReflectionHelper.resolveInt("\u06e1\u06e2\u06e1") ^ 0x1aaeca;
    }
}
