package com.app.ui.helpers;

import obfuse.NPStringFog;

public class FlagHolder {
    public static boolean flag;

    // XORs each short of the slice with the key and returns the chars as a string
    public static String decodeShorts(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static int keyCheck() {
        return 0x1AB8A0 ^ WidgetHelper.hashOf(NPStringFog
        .decode(""));
    }
}
