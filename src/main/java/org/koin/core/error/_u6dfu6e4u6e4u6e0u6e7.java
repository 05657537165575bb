/*
 * Gives three stateless helpers: one XORs a slice of a short array into a string, one turns hex
 * digit pairs into bytes and XORs them with a digit key rebuilt from Math.random on each call, and
 * one XORs a constant into a ReflectionHelper.resolveInt result.
 */
package org.koin.core.error;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e4u6e4u6e0u6e7 {
    public static boolean _۟۟ۧ۠۟ = false;
    public static String _ۣ۟ۡۧۤ(short[] values, int start, int length, int key){
        char[] chars = new char[length];
        for(int i=0;i<length;i++) chars[i]=(char)(values[start+i]^key);
        return new String(chars);
    }
    public static int _۟ۤۥۦۡ() {
        // The constant's sign bit is set, so the result is negative exactly when resolveInt
        // returns zero or more.
        return ReflectionHelper.resolveInt("") ^ 0xffe554bd;
    }
    public static String _ۣۨۡۡ(String data) {
        String hex = "";
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            keyStr += Integer.toString((int)(Math.random()*10) ^ i);
        }
        // hex is never empty, so this loop does not end
        while (hex.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length()/2);
        // Convert hex pairs into bytes.
        for (int i = 0; i < data.length(); i += 2) {
            // The first character of each pair gives the high nibble, so "3c" becomes (3 << 4) |
            // 12 = 0x3c.
            bos.write((hex.indexOf(data.charAt(i)) << 4) | hex.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int keyLen = keyStr.length();
        // XOR decrypt
        for (int i = 0, len = bytes.length; i < len; i++) {
            // Each byte is XORed with the code of a key character, and the key repeats every
            // keyLen bytes; a '5' at that position flips bits with 0x35.
            bytes[i] = (byte) (bytes[i] ^ keyStr.charAt(i % keyLen));
        }
        // Return reconstructed bytes
        return new String(bytes);
    }
}
