/*
 * Writes an array of strings to a payload stream as UTF-8 bytes, one string per line.
 */
package app.di;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class LineWritable implements Writable {
    public final String[] lines;

    public LineWritable(String[] lines) {
        this.lines = lines;
    }

    @Override
    public final void writeTo(PayloadSink.Stream stream) throws IOException {
        for (String line : this.lines) {
            stream.write(line.getBytes(StandardCharsets.UTF_8));
            // Byte 10 is a line feed, written after every line including the last, so the output
            // ends with a newline.
            stream.write(10);
        }
    }

    @Override
    public final void close() {
    }
}
