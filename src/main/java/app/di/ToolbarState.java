/*
 * Immutable value for toolbar state: the text, whether it can be edited, an optional header
 * position and whether the cursor should jump to the end. equals, hashCode and toString all cover
 * the same four fields, so two states with equal fields compare equal.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarState {

    public final CharSequence text;

    public final boolean editable;

    public final Integer headerPosition;

    public final boolean moveCursorToEnd;

    // Kotlin default arguments: a set bit in mask selects the default value
    /** Kotlin's call with the last two arguments defaulted (the cursor stays where it is). */
    public ToolbarState(CharSequence text, boolean editable, Integer headerPosition) {
        // Mask 8 sets only the moveCursorToEnd bit, so editable and headerPosition pass through
        // unchanged and moveCursorToEnd becomes false.
        this(text, editable, headerPosition, false, 8);
    }

    public ToolbarState(CharSequence text, boolean editable, Integer headerPosition, boolean moveCursorToEnd, int mask) {
        // Bit 2 forces editable to false, bit 4 headerPosition to null and bit 8 moveCursorToEnd
        // to false; e.g. mask 6 keeps only text and moveCursorToEnd from the arguments.
        boolean editableValue = (mask & 2) != 0 ? false : editable;
        Integer headerPositionValue = (mask & 4) != 0 ? null : headerPosition;
        boolean moveCursorToEndValue = (mask & 8) != 0 ? false : moveCursorToEnd;
        this.text = text;
        this.editable = editableValue;
        this.headerPosition = headerPositionValue;
        this.moveCursorToEnd = moveCursorToEndValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolbarState)) {
            return false;
        }
        ToolbarState that = (ToolbarState) o;
        return Intrinsics.areEqual(text, that.text) && editable == that.editable && Intrinsics.areEqual(headerPosition, that.headerPosition) && moveCursorToEnd == that.moveCursorToEnd;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with the multiplier 31, and a null
        // headerPosition contributes 0.
        return (((((text.hashCode() * 31 + (editable ? 1 : 0)) * 31 + (headerPosition == null ? 0 : headerPosition.hashCode())) * 31) + (moveCursorToEnd ? 1 : 0)));
    }

    @Override
    public final String toString() {
        return "ToolbarState(text=" + text + ", editable=" + editable + ", headerPosition=" + headerPosition + ", moveCursorToEnd=" + moveCursorToEnd + ')';
    }
}
