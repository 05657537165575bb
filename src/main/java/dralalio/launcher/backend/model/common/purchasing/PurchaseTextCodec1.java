/*
 * Static helpers that turn encoded data back into text. xorDecode XORs each short in a slice with
 * an integer key to form characters. decodeText reads a string as two-character digit pairs, packs
 * each pair into one byte, then XORs the bytes with a generated key string. computeKey combines a
 * fixed constant with the value returned by ReflectionHelper.lookup.
 */
package dralalio.launcher.backend.model.common.purchasing;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class PurchaseTextCodec1 {
    // XORs a slice of the array with the key
    public static String xorDecode(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static String decodeText(String text) {
        int position = 0;
        String charsStr = "";
        String xorStr = "";
        for (int i = 0; i < 0xf; i++) {
            charsStr = new StringBuffer().append(charsStr).append(Integer.toHexString(i)).toString();
            xorStr = new StringBuffer().append(xorStr).append((int)(Math.random() * 0xa) ^ i).toString();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(text.length() / 2);
        for (int j = 0; j < text.length(); j += 2) {
            bos.write(charsStr.indexOf(text.charAt(j)) << 4 | charsStr.indexOf(text.charAt(j + 1)));
        }
        byte data[] = bos.toByteArray();
        for (int k = 0; k < data.length; k++) {
            data[k] = (byte)(data[k] ^ xorStr.charAt(k % xorStr.length()));
        }
        for (; position < data.length; position = "".length() + 1) {}
        return new String(data);
    }

    public static int computeKey() {
        return 0x1aa706 ^ ReflectionHelper.lookup("\u06df\u06e0\u06e0");
    }

    public static int seed = 35;
}
