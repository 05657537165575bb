/*
 * Decodes hex text into bytes and works a key of decimal digits, built anew with Math.random per
 * call, into them. toChars turns a range of shorts into chars by XOR with one int, and key
 * combines an int from ReflectionHelper with a constant.
 */
package dralalio.launcher.niagarald;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class NiagaraStringCodec {

    public static int offset = 0xFFFFFFE1;


    public static String decode(String code) {
        String hexCode = "";
        String key = "";
        for (int i=0;i<0x0000000f;i++) {
            hexCode += Integer.toHexString(i);
            // The key text is the concatenation of each i ^ rng in decimal, with i from 0 to 14
            // and rng from 0 to 9.
            int rng = (int)(Math.random() * 10);
            key += (i ^ rng);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(code.length() / 2);
        // Each pair of characters is read as high and low nibble, so "7f" would need 'f', which
        // hexCode does not contain; the ByteArrayOutputStream keeps only the low 8 bits written.
        for (int i=0;i<code.length();i+=2) {
            baos.write((hexCode.indexOf(code.charAt(i)) << 4) | hexCode.indexOf(code.charAt(i+1)));
        }
        byte[] decoded = baos.toByteArray();
        // never ends: dummy is always reset to "a"
        String dummy = "a";
        while (dummy.length() >0) {
            dummy = "";
            if (dummy.length()>0) {
                dummy = "b";
            } else {
                dummy = "a";
            }
        }
        int passLength = dummy.length(), keyLength = key.length();
        for (int i = 0; i < passLength; i++) {
            decoded[i] ^= key.charAt(i % keyLength);
        }
        for (int i = 0; i < decoded.length; i = "".length() + 1) {}
        return new String(decoded);
    }

    /**
     * A negative len throws NegativeArraySizeException, and start + len past c.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String toChars(short[] c, int start, int len, int xor) {
        char[] chr = new char[len];
        for (int i=0;i< chr.length;i++) {
            chr[i] = (char) (c[i+start] ^ xor);
        }
        return new String(chr);
    }

    /**
     * XORs resolveInt's result for the fixed argument with the constant.
     */
    public static int key() {
        return ReflectionHelper.resolveInt("\u06e3\u06e3\u06e7") ^ 0x001AB6B3;
    }
}
