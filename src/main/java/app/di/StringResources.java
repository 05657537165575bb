package app.di;

import android.content.Context;

/**
 * Two texts joined by a format string resource with two arguments (e.g. "%1$s · %2$s"): each part
 * is the text given, or else the string resource given. defaultsMask follows the callers' default
 * convention: bit 2 drops firstRes, 4 secondRes, 8 firstText and 16 secondText.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String concat(Context context, int formatRes, int firstRes, int secondRes,
            CharSequence firstText, CharSequence secondText, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            firstRes = 0;
        }
        if ((defaultsMask & 4) != 0) {
            secondRes = 0;
        }
        if ((defaultsMask & 8) != 0) {
            firstText = null;
        }
        if ((defaultsMask & 16) != 0) {
            secondText = null;
        }
        CharSequence first = firstText != null ? firstText : context.getText(firstRes);
        CharSequence second = secondText != null ? secondText : context.getText(secondRes);
        return context.getString(formatRes, first, second);
    }
}
