/*
 * Runs a few Android calls only when an integer flag from WidgetHelper, ColorHelper, ViewHelper or
 * baseFlag passes a sign test, casting each Object argument only after its test passes. The label
 * methods return an NPStringFog.decode result when their test passes and null otherwise, so
 * callers must handle null. No method here keeps state between calls.
 */
package com.app.ui.helpers;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import obfuse.NPStringFog;

public class UiHelper {
    public static int offset = -42;
    /**
     * Each of the length shorts from values[start] is XORed with key and cut to a 16-bit char, so
     * 0x43 with key 2 gives 0x41, 'A'. A length of 0 gives an empty string, and a slice past the
     * array end throws ArrayIndexOutOfBoundsException.
     */
    public static String xorShorts(short[] values, int start, int length, int key){
        char[] chars = new char[length];
        for(int i=0;i<length;i++) chars[i]=(char)(values[start+i]^key);
        return new String(chars);
    }
    public static void setSoftInputMode(Object win, int mode) {
        if (WidgetHelper.widgetFlag() >= 0) {
            ((Window)win).setSoftInputMode(mode);
        }
    }

    public static String labelC() {
        return (ViewHelper.viewFlag() <= 0) ? NPStringFog.decode("") : null;
    }

    public static String labelH() {
        return (ColorHelper.colorFlag() < 0) ? NPStringFog.decode("") : null;
    }

    public static void setText(Object view, Object text) {
        if (baseFlag() >= 0) {
            ((TextView)view).setText((CharSequence)text);
        }
    }

    public static String labelK() {
        return (ColorHelper.colorFlag() < 0) ? NPStringFog.decode("") : null;
    }

    public static String labelB() {
        return (baseFlag() > 0) ? NPStringFog.decode("") : null;
    }

    public static void setCancelable(Object dialog, boolean cancelable) {
        if (WidgetHelper.widgetFlag() >= 0) {
            ((AlertDialog)dialog).setCancelable(cancelable);
        }
    }

    /**
     * The && short-circuits, so when colorFlag() is positive the result is false and the
     * preferences are not read, whatever defValue is.
     */
    public static boolean readBoolean(Object prefs, Object key, boolean defValue) {
        return ColorHelper.colorFlag() <= 0 && ((SharedPreferences)prefs).getBoolean((String)key, defValue);
    }

    public static String labelF() {
        return (WidgetHelper.widgetFlag() >= 0) ? NPStringFog.decode("") : null;
    }

    public static void setOrientation(Object layout, int orientation) {
        // Needs widgetFlag() above zero, unlike setCancelable, so a flag of exactly 0 leaves the
        // orientation unchanged.
        if (WidgetHelper.widgetFlag() > 0) {
            ((LinearLayout)layout).setOrientation(orientation);
        }
    }

    public static String labelD() {
        return (WidgetHelper.widgetFlag() > 0) ? NPStringFog.decode("") : null;
    }

    public static String labelJ() {
        return (ViewHelper.viewFlag() <= 0) ? NPStringFog.decode("") : null;
    }

    public static String labelI() {
        return (ViewHelper.viewFlag() <= 0) ? NPStringFog.decode("") : null;
    }

    public static String labelE() {
        return (WidgetHelper.widgetFlag() > 0) ? NPStringFog.decode("") : null;
    }

    public static String labelA() {
        return (baseFlag() >= 0) ? NPStringFog.decode("") : null;
    }

    /**
     * The constant's sign bit is clear, so the result is negative exactly when lookupInt returns a
     * negative value; that sign decides setText, labelA and labelB.
     */
    public static int baseFlag() {
        return 0x1ac20d ^ WidgetHelper.lookupInt(NPStringFog.decode(""));
    }

    public static String labelG() {
        return (WidgetHelper.widgetFlag() >= 0) ? NPStringFog.decode("") : null;
    }
}
