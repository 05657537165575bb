package com.app.ui.helpers;

import obfuse.NPStringFog;

public class KeyChecks {
    public static int seed = -43;

    // XORs each short of the slice with the key and returns the chars as a string
    public static String decodeShorts(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static int checkKey() {

        return 0x1A9CF4 ^ ReflectHelper
        .hashOf(NPStringFog
        .decode(""));
    }
}
