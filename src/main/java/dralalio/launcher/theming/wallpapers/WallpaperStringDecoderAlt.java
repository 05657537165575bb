/*
 * Same helper shape as WallpaperStringDecoder, with a different mask constant and seed.
 * decodeChars XORs a slice of short values with k to make chars. decode parses the input as
 * hex-digit pairs into bytes, combines them with a key string built on each call, and returns them
 * as a String in the platform default charset. keyMask combines a constant with a ReflectionHelper
 * lookup.
 */
package dralalio.launcher.theming.wallpapers;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class WallpaperStringDecoderAlt {

    public static int keyMask() {
        return 0x1ac191 ^ ReflectionHelper.lookup("\u06e6\u06e1\u06e3");
    }

    public static int decodeSeed = 0xffffffed;

    public static String decodeChars(short[] data, int offset, int length, int k) {
        char[] out = new char[length];
        for (int idx = 0; idx < length; idx++) {
            // Covers data[offset] to data[offset + length - 1]. A negative short is sign-extended
            // before the XOR, and the cast to char keeps only the low 16 bits.
            out[idx] = (char) (data[offset + idx] ^ k);
        }
        return new String(out);
    }

    public static String decode(String input) {
        int index = 0;

        // Hex digit table and a random key string
        String chars = "";
        String utilKey = "";
        for (int i = 0; i < 15; i++) {
            chars += Integer.toHexString(i);
            utilKey += (int) (Math.random() * 10) ^ i;
        }

        // Parse hex pairs into bytes
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        // Takes two characters per byte, so an odd-length input throws on charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            int hi = chars.indexOf(input.charAt(i));
            int lo = chars.indexOf(input.charAt(i + 1));
            baos.write((hi << 4) | lo);
        }
        byte[] raw = baos.toByteArray();

        // Fails on the first pass for any non-empty output
        byte[] output = raw;
        String keyMaterial = utilKey;
        int outLen = output.length;
        int keyLen = keyMaterial.length();
        while (outLen > 0) {
            output[-1] ^= keyMaterial.charAt(-1 % keyLen);
        }

        // Never exits once the output is longer than one byte
        for (; index < output.length; index = "".length() + 1) {}

        return new String(output);
    }
}
