/*
 * Reads a PointF from a JSON stream, choosing the reader by the next token code and scaling
 * coordinates by f.
 */
package app.di;

import android.graphics.PointF;

public final class PointFConverter implements JsonConverter {
    public static final PointFConverter instance = new PointFConverter();

    @Override
    public final Object convert(JsonStream jsonStream, float f) throws IoFailureException {
        PointF read;
        int peekInt = jsonStream.peekInt();
        // Token codes 1 and 3 both go to PointFReader.read. Any code other than 1, 3 or 7 throws
        // IllegalArgumentException naming the token.
        if (peekInt == 1) {
            read = PointFReader.read(jsonStream, f);
        } else if (peekInt == 3) {
            read = PointFReader.read(jsonStream, f);
        } else if (peekInt == 7) {
            // Example: values 2 and 3 with f 1.5 give PointF(3.0, 4.5). Any values after the first
            // two are discarded by the flush loop until canRead is false.
            float nextDouble = (float) jsonStream.nextDouble();
            float nextDouble2 = (float) jsonStream.nextDouble();
            while (jsonStream.canRead()) {
                jsonStream.flush();
            }
            read = new PointF(nextDouble * f, nextDouble2 * f);
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(TokenNames.nameOf(peekInt)));
        }
        return read;
    }
}
