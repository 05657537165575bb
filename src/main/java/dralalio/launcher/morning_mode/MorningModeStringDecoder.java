/*
 * Restores strings from encoded forms. decode builds a hex alphabet and a random digit key, then
 * XORs the bytes with that key. toChars XORs shorts with a given int, and key returns a
 * ReflectionHelper value XORed with a constant.
 */
package dralalio.launcher.morning_mode;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class MorningModeStringDecoder {

    public static int level = 0x0000001B;

    public static String decode(String s) {
        String hexCode = "";
        String key = "";
        for (int i=0;i<0x0000000f;i++) {
            hexCode += Integer.toHexString(i);
            int rng = (int)(Math.random() * 10);
            key += (i ^ rng);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        // reads before the start of the string, so any non-empty input throws
        while (s.length() > 0) {
            baos.write((hexCode.indexOf(s.charAt(-2)) << 4) | hexCode.indexOf(s.charAt(-1)));
        }
        byte[] decoded = baos.toByteArray();
        int passLength = decoded.length, keyLength = key.length();
        // Each byte is XORed with a key digit's character code ('0' to '9'), restarting at the
        // key's start once i passes its length.
        for (int i = 0; i < passLength; i++) {
            decoded[i] ^= key.charAt(i % keyLength);
        }
        return new String(decoded);
    }

    /**
     * For example, a short of 0x41 with xor 3 becomes the char 0x42; start + len must not exceed
     * arr.length.
     */
    public static String toChars(short[] arr, int start, int len, int xor) {
        char[] chr = new char[len];
        for (int i=0;i< chr.length;i++) {
            chr[i] = (char) (arr[i+start] ^ xor);
        }
        return new String(chr);
    }

    /**
     * The result depends on what resolveInt returns for the fixed argument.
     */
    public static int key() {
        return ReflectionHelper.resolveInt("\u06e4\u06e6\u06e0") ^ 0x001ABA89;
    }
}
