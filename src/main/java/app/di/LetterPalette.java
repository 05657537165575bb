package app.di;

import android.graphics.Color;

/**
 * The colours of a letter tile filled with a base colour: {@link #compute()} finds the colour the
 * letter is drawn in, white moved away from the base colour until the two contrast at least 2:1
 * (as the dialogs' badges do with {@link ColorUtils#adjustChroma}).
 */
public final class LetterPalette {
    public final int baseColor;
    public int contrastColor;

    public LetterPalette(int baseColor) {
        this.baseColor = baseColor;
        this.contrastColor = Color.WHITE;
    }

    public void compute() {
        this.contrastColor = ColorUtils.adjustChroma(Color.WHITE, this.baseColor, 2.0);
    }
}
