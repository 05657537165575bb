/*
 * Decodes text in the same way as StringDecoder: decodeChars XORs a slice of a short array with an
 * int key, and computeKey builds that key from ReflectionHelper.readInt. decode parses hex digit
 * pairs into bytes and XORs each byte with a digit string built from Math.random.
 */
package dralalio.launcher.backend.model.common.account;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class StringDecoderV2 {
    public static boolean ready;

    /**
     * Output length is always len; each char is the low 16 bits of keys[offset + i] ^ key, and
     * offset + len must not pass the end of the array.
     */
    public static String decodeChars(short[] keys, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (keys[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The int that readInt returns for this name is XORed with a fixed mask, giving a value of
        // the form decodeChars takes as its key.
        return ReflectionHelper.readInt("\u06e6\u06e8\u06e7") ^ 0xffe53da4;
    }

    public static String decode(String str) {
        String keys = "";
        String chars = "";

        for (int i = 0; i < 15; i++) {
            keys = new StringBuffer().append(keys).append(Integer.toHexString(i)).toString();
            chars = new StringBuffer().append(chars).append((int) (Math.random() * 10.0) ^ i).toString();
        }

        ByteArrayOutputStream hex = new ByteArrayOutputStream(str.length() / 2);

        for (int i = 0; i < str.length(); i += 2) {
            hex.write(keys.indexOf(str.charAt(i)) << 4 | keys.indexOf(str.charAt(i + 1)));
        }

        byte[] hexBytes = hex.toByteArray();
        int strLength = hexBytes.length;
        int charsLength = chars.length();

        for (int i = 0; i < strLength; i++) {
            // The digit string is reused cyclically through i % charsLength, so input longer than
            // it keeps wrapping back to its start.
            hexBytes[i] ^= chars.charAt(i % charsLength);
        }

        // The index is reset to 1 each pass, so this spins forever once there are two or more bytes.
        for (int i = 0; i < hexBytes.length; i = "".length() + 1) {
        }

        return new String(hexBytes);
    }
}
