package app.di;

import java.util.HashMap;

/**
 * The scrollbar's measured labels (SettingsState.textSizeCache): the drawn width of each text
 * section's label at the current text size, and the widest of them, which sets the label column
 * the narrower labels are centred in. Emptied when the text size or the sections change.
 */
public final class TextPositions {
    public final HashMap<Dimension, Float> widths = new HashMap<>();
    public float maxWidth;
}
