package app.di;

import android.graphics.Typeface;

public final class TypefaceSet {
    public final Typeface boldItalicTypeface;
    public final Typeface boldTypeface;
    public final Typeface defaultTypeface;
    public final Typeface displayTypeface;
    public final FontScale fontVariation;
    public final Typeface italicTypeface;
    public final Typeface normalTypeface;
    public final boolean synthetic;
    /** The font variation's scales as the font-scale secret command reads them (null for the bundled font). */
    public final FontResolver internalResolver;

    /**
     * Bits of i select defaults. With 64 set, defaultTypeface is taken from the bold argument.
     * With 128 set, fontVariation becomes null. With 256 set, synthetic becomes true. For example,
     * i = 384 gives a null variation and synthetic true.
     */
    public TypefaceSet(Typeface normalTypeface, Typeface italicTypeface, Typeface boldTypeface, Typeface boldItalicTypeface, Typeface displayTypeface, Typeface defaultTypeface, FontScale fontVariation, boolean synthetic, int i) {
        FontScale fontVariation2;
        // bits of i mark the arguments that fall back to their defaults
        Typeface boldTypeface2 = (i & 64) != 0 ? boldTypeface : defaultTypeface;
        if ((i & 128) != 0) {
            fontVariation2 = null;
        } else {
            fontVariation2 = fontVariation;
        }
        boolean synthetic2 = (i & 256) != 0 ? true : synthetic;
        this.normalTypeface = normalTypeface;
        this.italicTypeface = italicTypeface;
        this.boldTypeface = boldTypeface;
        this.boldItalicTypeface = boldItalicTypeface;
        this.displayTypeface = displayTypeface;
        this.defaultTypeface = boldTypeface2;
        this.fontVariation = fontVariation2;
        this.synthetic = synthetic2;
        this.internalResolver = fontVariation2 != null ? new FontResolver(fontVariation2) : null;
    }

    public final Typeface getTypeface(boolean bold, boolean italic) {
        // Picks among the four style faces. For example, (true, false) returns the bold face and
        // (false, false) returns the normal face. The display and default faces are never returned
        // here.
        return bold ? italic ? this.boldItalicTypeface : this.boldTypeface : italic ? this.italicTypeface : this.normalTypeface;
    }

    /** getTypeface under the name the yearly review's counter calls (UsageCounterAnimator). */
    public final Typeface createTypeface(boolean bold, boolean italic) {
        return getTypeface(bold, italic);
    }
}
