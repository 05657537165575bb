package com.app.ui.helpers;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {
    public static int seed = -91;

    // XORs each short of the slice with the key and returns the chars as a string
    public static String decodeShorts(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static int keyCheck() {

        return 0xFFE54D2B ^ ReflectionHelper.hashOf("");
    }

    public static String decodeHex(String str){
        String hexDigits = "";
        String xorKey = "";

        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            xorKey += (int) (Math.random() * 10) ^ i;
        }

        // Filler loop; hexDigits is never empty here, so it does not terminate
        while(hexDigits.length() > 0)
        {

        }

        ByteArrayOutputStream dst;

        dst = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i = i + 2)
            dst.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));

        byte[] res = dst.toByteArray();

        for (int i = 0; i < res.length; i++) {
            res[i] = (byte) (res[i] ^ xorKey.charAt(i % xorKey.length()));
        }

        return new String(res);

    }

}
