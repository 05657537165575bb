/*
 * Static helpers for recovering text. xorDecode XORs each entry of a short slice with a key and
 * casts the result to char. decodeText converts two-character digit pairs to bytes and XORs them
 * with a generated key string. computeKey returns a fixed constant XORed with a value from
 * ReflectionHelper.lookup.
 */
package dralalio.launcher.backend.model.common.purchasing;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class PurchaseTextCodec3 {
    // XORs a slice of the array with the key
    public static String xorDecode(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xffe55870 ^ ReflectionHelper.lookup("\u06df\u06e4\u06e8");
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

    public static boolean flag;
}
