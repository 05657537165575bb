/*
 * Pairs a TextView with an EmojiTextHelper and passes the enable, text-enable and input-filter
 * calls on to that helper's editText. readAttributes reads a single boolean style attribute and
 * applies it through setTextEnabled.
 */
package app.di;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EditTextHelper {
    public final EmojiTextHelper helper;
    public final TextView textView;

    public EditTextHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextHelper(textView);
    }

    public final void setEnabled(boolean z) {
        this.helper.editText.setEnabled(z);
    }

    public final void readAttributes(AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, KoinGlobals.styleable, i, 0);
        boolean z = true;
        try {
            // Index 14 into KoinGlobals.styleable. When that attribute is missing, z stays true,
            // so text stays enabled by default.
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if the read throws. The array must
            // not be used after this point.
            obtainStyledAttributes.recycle();
        }
        setTextEnabled(z);
    }

    public final InputFilter[] processFilters(InputFilter[] inputFilterArr) {
        return this.helper.editText.processFilters(inputFilterArr);
    }

    public final void setTextEnabled(boolean z) {
        this.helper.editText.setTextEnabled(z);
    }
}
