package app.di;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

/** Text styles of the purchase failure sheets. */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** The text in a monospace font, as error details for a support mail are shown. */
    public static CharSequence applyMonospace(CharSequence text) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new TypefaceSpan("monospace"), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
