package com.app.ui.helpers;

import android.app.AlertDialog;
import android.graphics.Color;

import obfuse.NPStringFog;

public class ColorHelper {
    public static boolean mainContent;

    // XORs each short of the slice with the key and returns the chars as a string
    public static String decodeShorts(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static String textA() {
        return ViewHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }

    public static boolean requestWindowFeature(Object dialog, int feature) {
        return WidgetHelper.gate() >= 0 ? ((AlertDialog) dialog).requestWindowFeature(feature) : false;
    }

    public static String textB() {
        return ViewHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }

    public static String textC() {
        return HashGate.gate() >= 0 ? NPStringFog.decode("") : null;
    }

    public static int parseColor(Object color) {
        return HashGate.gate() > 0 ? Color.parseColor((String) color) : 0;
    }

    // Opaque value derived from a string hash, used by the guarded helpers
    public static int gate() {
        return 0xFFE53F14 ^ WidgetHelper.hashOf(NPStringFog
        .decode(""));
    }

    public static String textD() {
        return gate() <= 0 ? NPStringFog.decode("") : null;
    }

    public static String textE() {
        return ViewHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }
}
