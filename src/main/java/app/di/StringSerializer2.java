package app.di;

import java.io.IOException;

/**
 * Writes a value as a string, casting both arguments; other types throw ClassCastException.
 */
public final class StringSerializer2 implements Serializer {
    @Override
    public final void write(Object value, Object writer) throws IOException {
        String text = (String) value;
        ((ValueWriter) writer).writeString(text);
    }
}
