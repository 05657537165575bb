package com.app.ui.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import obfuse.NPStringFog;

public class ViewHelper {
    public static int seed = -55;

    // XORs each short of the slice with the key and returns the chars as a string
    public static String decodeShorts(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static String labelA() {
        return gate() <= 0 ? NPStringFog.decode("") : null;
    }

    public static String labelB() {
        return HashGate.gate() > 0 ? NPStringFog.decode("") : null;
    }

    public static void applyTextBackground(Object textView, Object drawable) {
        if (gate() < 0) {
            ((TextView) textView).setBackgroundDrawable((Drawable) drawable);
        }
    }

    public static void applyLayoutParams(Object layout, Object params) {
        if (gate() < 0) {
            ((LinearLayout) layout).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static void applyPadding(Object textView, int left, int top, int right, int bottom) {
        if (WidgetHelper.gate() >= 0) {
            ((TextView) textView).setPadding(left, top, right, bottom);
        }
    }

    public static void applyTypeface(Object textView, Object typeface, int style) {
        if (HashGate.gate() >= 0) {
            ((TextView) textView).setTypeface((Typeface) typeface, style);
        }
    }

    public static void addChildView(Object layout, Object child, int index) {
        if (ColorHelper.gate() <= 0) {
            ((LinearLayout) layout).addView((View) child, index);
        }
    }

    public static String labelC() {
        return HashGate.gate() >= 0 ? NPStringFog.decode("") : null;
    }

    public static Typeface loadTypeface(Object assets, Object path) {
        return WidgetHelper.gate() >= 0 ? Typeface.createFromAsset((AssetManager) assets, (String) path) : null;
    }

    public static void applyGravity(Object textView, int gravity) {
        if (WidgetHelper.gate() >= 0) {
            ((TextView) textView).setGravity(gravity);
        }
    }

    public static String labelD() {
        return WidgetHelper.gate() >= 0 ? NPStringFog.decode("") : null;
    }

    public static void applyElevation(Object layout, float elevation) {
        if (WidgetHelper.gate() > 0) {
            ((LinearLayout) layout).setElevation(elevation);
        }
    }

    public static String labelE() {
        return ColorHelper.gate() <= 0 ? NPStringFog.decode("") : null;
    }

    public static void applyDialogView(Object dialog, Object view) {
        if (WidgetHelper.gate() > 0) {
            ((AlertDialog) dialog).setView((View) view);
        }
    }

    public static AssetManager assetsOf(Object context) {
        return HashGate.gate() >= 0 ? ((Context) context).getAssets() : null;
    }

    public static String labelF() {
        return ColorHelper.gate() <= 0 ? NPStringFog.decode("") : null;
    }

    public static char[] toChars(Object text) {
        return ColorHelper.gate() <= 0 ? ((String) text).toCharArray() : null;
    }

    // Opaque value derived from a string hash, used by the guarded helpers
    public static int gate() {
        return 0xFFE57658 ^ WidgetHelper.hashOf(NPStringFog.decode(""));
    }

    public static void applyClickListener(Object textView, Object listener) {
        if (gate() <= 0) {
            ((TextView) textView).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static AlertDialog createDialog(Object builder) {
        return HashGate.gate() > 0 ? ((AlertDialog.Builder) builder).create() : null;
    }

    public static Window windowOf(Object dialog) {
        return ColorHelper.gate() < 0 ? ((AlertDialog) dialog).getWindow() : null;
    }

    public static String labelG() {
        return WidgetHelper.gate() > 0 ? NPStringFog.decode("") : null;
    }

    public static String labelH() {
        return ColorHelper.gate() < 0 ? NPStringFog.decode("") : null;
    }

    public static void applyWindowBackground(Object window, Object drawable) {
        if (ColorHelper.gate() <= 0) {
            ((Window) window).setBackgroundDrawable((Drawable) drawable);
        }
    }

}
