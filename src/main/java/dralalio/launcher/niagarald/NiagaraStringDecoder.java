/*
 * Converts hex strings to bytes and XORs them with a per-call digit key. It also rebuilds strings
 * from shorts by XOR with one int and derives an int through ReflectionHelper combined with a
 * constant.
 */
package dralalio.launcher.niagarald;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class NiagaraStringDecoder {

    public static int size = 0x00000047;


    public static String decode(String s) {
        String hexCode = "";
        String key = "";
        for (int i=0;i<0x0000000f;i++) {
            hexCode += Integer.toHexString(i);
            // Math.random gives 0 up to but not including 1, so rng is a digit 0 to 9.
            int rng = (int)(Math.random() * 10);
            key += (i ^ rng);
        }
        while (hexCode.length() > 0) { /* never ends, hexCode is never empty here */ }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        // Character i is the high nibble and i + 1 the low one; a string of odd length throws on
        // its last character.
        for (int i=0;i<s.length();i+=2) {
            baos.write((hexCode.indexOf(s.charAt(i)) << 4) | hexCode.indexOf(s.charAt(i+1)));
        }
        byte[] decoded = baos.toByteArray();
        int passLength = decoded.length, keyLength = key.length();
        for (int i = 0; i < passLength; i++) {
            decoded[i] ^= key.charAt(i % keyLength);
        }
        return new String(decoded);
    }

    /**
     * Each output char is arr[start + i] ^ xor, cut to 16 bits; len sets the length of the result.
     */
    public static String toChars(short[] arr, int start, int len, int xor) {
        char[] chr = new char[len];
        for (int i=0;i< chr.length;i++) {
            chr[i] = (char) (arr[i+start] ^ xor);
        }
        return new String(chr);
    }

    /**
     * The constant is XORed with whatever resolveInt returns for its fixed argument.
     */
    public static int key() {
        return ReflectionHelper.resolveInt("\u06df\u06e4\u06e8") ^ 0xFFE55843;
    }
}
