/*
 * Gives the same three stateless helpers as its sibling classes: a short-array XOR to string, a
 * hex-to-bytes step followed by an XOR with a key rebuilt from Math.random on each call, and an
 * int built by XORing a constant into a ReflectionHelper.resolveInt result.
 */
package org.koin.core.error;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e3u6e3u6e1u6e3 {
    public static int _۠ۨۥۢ = -50;
    public static String _ۣ۟ۢۢۦ(short[] values, int start, int length, int key){
        char[] chars = new char[length];
        for(int i=0;i<length;i++) chars[i]=(char)(values[start+i]^key);
        return new String(chars);
    }
    public static String _۟ۢۥۣ۠(String data) {
        String hex = "";
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            keyStr += Integer.toString((int)(Math.random()*10) ^ i);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length()/2);
        // This i is declared outside the XOR loop, which then starts from it at 0.
        int i = 0;
        // Any non-empty input fails here on the negative index
        while (data.length() > 0) {
            bos.write((hex.indexOf(data.charAt(-2)) << 4) | hex.indexOf(data.charAt(-1)));
        }
        // For empty data the array is empty, so the method returns an empty string.
        byte[] bytes = bos.toByteArray();
        int keyLen = keyStr.length();
        // XOR with the random key
        for (; i < bytes.length; i++) {
            // The key char's code is used, not its digit value, so a '7' in keyStr flips bits with
            // 0x37.
            bytes[i] = (byte) (bytes[i] ^ keyStr.charAt(i % keyLen));
        }
        // Return reconstructed bytes
        return new String(bytes);
    }

    public static int _۟ۥۣۤۤ() {
        // The constant's sign bit is set, so the result is negative exactly when resolveInt
        // returns zero or more.
        return ReflectionHelper.resolveInt("") ^ 0xffe53da7;
    }
}
