/*
 * Gives three stateless helpers: a short-array XOR that builds a string, a hex-to-bytes step
 * followed by an XOR with a key rebuilt from Math.random on every call, and a
 * ReflectionHelper.resolveInt value XORed with a constant.
 */
package org.koin.core.error;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e7u6e1u6e3u6e5 {
    public static boolean _ۣۤۨۢ = true;
    public static String _ۡۢ۠ۧ(short[] values, int start, int length, int key){
        char[] chars = new char[length];
        for(int i=0;i<length;i++) chars[i]=(char)(values[start+i]^key);
        return new String(chars);
    }
    public static String _۟ۡۢۥ(String data) {
        String hex = "";
        String keyStr = "";
        // hex comes out as "0" through "e", and keyStr as 15 random digits each XORed with its
        // index, so it is 15 to 30 characters long.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            keyStr += Integer.toString((int)(Math.random()*10) ^ i);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length()/2);
        int i = 0;
        // Any non-empty input fails here on the negative index
        while (data.length() > 0) {
            bos.write((hex.indexOf(data.charAt(-2)) << 4) | hex.indexOf(data.charAt(-1)));
        }
        byte[] bytes = bos.toByteArray();
        // For empty data len is 0, the XOR loop is skipped and an empty string is returned.
        int len = bytes.length;
        int keyLen = keyStr.length();
        // Decrypt with straightforward ascending index
        for (i = 0; i < len; i++) {
            // Key characters are used by char code, so with a 20-character key byte 21 reuses key
            // character 1.
            bytes[i] = (byte) (bytes[i] ^ keyStr.charAt(i % keyLen));
        }
        // Return reconstructed bytes
        return new String(bytes);
    }

    public static int _۠ۢ۠ۤ() {
        // The constant's sign bit is set, so the result is negative exactly when resolveInt
        // returns zero or more.
        return ReflectionHelper.resolveInt("") ^ 0xffe554c4;
    }
}
