/*
 * Defers a setTypeface call on a TextView so it can be posted and run later. The typeface and
 * style are fixed at construction and applied unchanged on each run.
 */
package app.di;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceRunnable implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TypefaceRunnable(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        Typeface typeface = this.typeface;
        int style = this.style;
        textView.setTypeface(typeface, style);
    }
}
