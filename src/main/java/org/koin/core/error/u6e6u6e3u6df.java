/*
 * Gives three stateless helpers: a short-array XOR that builds a string, a hex-pair decoder whose
 * bytes are XORed with a digit key rebuilt from Math.random on each call, and an int made by
 * XORing a constant into a ReflectionHelper.resolveInt result.
 */
package org.koin.core.error;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class u6e6u6e3u6df {
    public static boolean _ۢ۠ۡۢ = true;
    public static String _۟ۥۤۦۨ(short[] values, int start, int length, int key){
        char[] chars = new char[length];
        for(int i=0;i<length;i++) chars[i]=(char)(values[start+i]^key);
        return new String(chars);
    }
    public static int _۟ۧۡۦۨ() {
        // The constant's sign bit is set, so the result is negative exactly when resolveInt
        // returns zero or more.
        return ReflectionHelper.resolveInt("\u06df\u06df\u06df") ^ 0xffe55935;
    }
    public static String _ۣۧۢ۟(String data) {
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
        // Decode hex pairs
        for (int i = 0; i < data.length(); i += 2) {
            // Each two characters make one byte, high nibble first, so "2b" becomes (2 << 4) | 11
            // = 0x2b.
            bos.write((hex.indexOf(data.charAt(i)) << 4) | hex.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int len = bytes.length;
        int keyLen = keyStr.length();
        // Decrypt
        for (int i = 0; i < len; i++) {
            // Each byte is XORed with a key character's code, and the key wraps every keyLen
            // bytes, so the output can change from one call to the next.
            bytes[i] = (byte) (bytes[i] ^ keyStr.charAt(i % keyLen));
        }
        // Return reconstructed bytes
        return new String(bytes);
    }
}
