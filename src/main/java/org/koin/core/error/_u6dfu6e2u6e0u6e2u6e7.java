/*
 * Gives three static helpers that share no state. One XORs a slice of a short array into a string.
 * Another reads a hex-digit string into bytes and XORs them with a digit key rebuilt from
 * Math.random on each call. The last XORs a constant into an int from ReflectionHelper.resolveInt.
 */
package org.koin.core.error;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e2u6e0u6e2u6e7 {
    public static boolean _ۨۦۣۢ = false;
    public static String _۟ۥۢۡۢ(short[] values, int start, int length, int key){
        char[] chars = new char[length];
        for(int i=0;i<length;i++) chars[i]=(char)(values[start+i]^key);
        return new String(chars);
    }
    public static String _ۣۨۤۧ(String data) {
        String hex = "";
        String keyStr = "";
        // Each pass adds one hex digit, so hex becomes "0" through "e". A random digit from 0 to 9
        // is XORed with i and may write two characters, so keyStr holds 15 to 30 characters.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            keyStr += Integer.toString((int)(Math.random()*10) ^ i);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length()/2);
        for (int i = 0; i < data.length(); i += 2) {
            // Each pair of characters becomes one byte with the first as the high nibble, so "1a"
            // gives (1 << 4) | 10 = 0x1a.
            bos.write((hex.indexOf(data.charAt(i)) << 4) | hex.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        String decoded = "";
        boolean ok = false;
        while (!ok) {
            decoded = decoded + "";
            ok = "".length() == 0;
        }
        int keyLen = keyStr.length();
        int len = decoded.length();
        // decoded is empty, so no byte is changed here
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyStr.charAt(i % keyLen));
        }
        // only ends when there are fewer than two bytes
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int _ۤۦۧ۟() {
        // The constant's sign bit is clear, so the result has the same sign as resolveInt's value.
        return ReflectionHelper.resolveInt("") ^ 0x1ab702;
    }
}
