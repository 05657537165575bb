package com.app.ui.helpers;

import obfuse.NPStringFog;

public class ReflectHelper {
    public static boolean onDestroyView = true;

    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        Class<?> wrapperClass = Class.forName(name);
        return wrapperClass;
    }

    // XORs each short of the slice with the key and returns the chars as a string
    public static String decodeShortsA(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeShortsB(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static int keyCheck() {
        return 0xFFE5649B ^ hashOf(NPStringFog.decode(""));
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
