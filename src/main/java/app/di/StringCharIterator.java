/*
 * Iterates over a TextValue's text one char at a time, yielding each char as a new
 * single-character TextValue.
 */
package app.di;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringCharIterator implements Iterator {
    public int index;
    public final TextValue source;

    public StringCharIterator(TextValue textValue) {
        this.source = textValue;
        this.index = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.source.text.length();
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        // Throws past the end, so callers check hasNext first. Surrogate pairs come out as two
        // separate values.
        if (i >= this.source.text.length()) {
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        return new TextValue(String.valueOf(this.source.text.charAt(i)));
    }
}
