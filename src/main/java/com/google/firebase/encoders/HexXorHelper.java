package com.google.firebase.encoders;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class HexXorHelper {
    public static int seed = 0x26;

    // XORs each short of the slice with the key and returns the chars as a string
    public static String decodeShorts(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static int keyCheck() {

        return 0x1AB60B ^ ReflectionHelper.hashOf("");
    }

    public static String decodeHex(String str){
        String hexDigits = "";
        String xorKey = "";

        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            xorKey += (int) (Math.random() * 10) ^ i;
        }

        ByteArrayOutputStream dst;

        dst = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i = i + 2)
            dst.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));

        byte[] res = dst.toByteArray();

        for (int i = res.length - 1; i >= 0; i--) {
            res[i] = (byte) (res[i] ^ xorKey.charAt(i % xorKey.length()));
        }

        // Filler loop; it does not terminate once res holds more than one byte
        int i = 0;
        for (; i < res.length; i = "".length() + 1) {}

        return new String(res);

    }

}
