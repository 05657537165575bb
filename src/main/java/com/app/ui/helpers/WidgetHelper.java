package com.app.ui.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import obfuse.NPStringFog;

public class WidgetHelper {
    public static boolean onDestroy;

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

    public static String textA() {
        return ColorHelper.gate() <= 0 ? NPStringFog.decode("") : null;
    }

    // Opaque value derived from a string hash, used by the guarded helpers
    public static int gate() {
        return 0x1ABEBA ^ hashOf(NPStringFog
        .decode(""));
    }

    public static void applyTextSize(Object textView, float size) {
        if (gate() >= 0) {
            ((TextView) textView).setTextSize(size);
        }
    }

    public static void showDialog(Object dialog) {
        if (gate() > 0) {
            ((AlertDialog) dialog).show();
        }
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static void applyTextColor(Object textView, int color) {
        if (ColorHelper.gate() <= 0) {
            ((TextView) textView).setTextColor(color);
        }
    }

    public static String textB() {
        return HashGate.gate() >= 0 ? NPStringFog.decode("") : null;
    }

    public static void applyTextLayout(Object textView, Object params) {
        if (HashGate.gate() >= 0) {
            ((TextView) textView).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static String textC() {
        return ColorHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }

    public static String textD() {
        return ViewHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }

    public static SharedPreferences openPreferences(Object context, Object name, int mode) {
        return HashGate.gate() > 0 ? ((Context) context).getSharedPreferences((String) name, mode) : null;
    }

    public static String textE() {
        return HashGate.gate() > 0 ? NPStringFog.decode("") : null;
    }

    public static String textF() {
        return ColorHelper.gate() <= 0 ? NPStringFog.decode("") : null;
    }

    public static void applyLinearBackground(Object layout, Object drawable) {
        if (ViewHelper.gate() <= 0) {
            ((LinearLayout) layout).setBackgroundDrawable((Drawable) drawable);
        }
    }

    public static String textG() {
        return ColorHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }

    public static String textH() {
        return HashGate.gate() > 0 ? NPStringFog.decode("") : null;
    }

    public static void applyLinearPadding(Object layout, int left, int top, int right, int bottom) {
        if (ViewHelper.gate() <= 0) {
            ((LinearLayout) layout).setPadding(left, top, right, bottom);
        }
    }

    public static String textI() {
        return ColorHelper.gate() <= 0 ? NPStringFog.decode("") : null;
    }

    public static String textJ() {
        return ViewHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }

    public static Typeface defaultTypeface() {
        return ColorHelper.gate() <= 0 ? Typeface.SANS_SERIF : null;
    }

}
