/*
 * Abstract response body read from a BufferedSource supplied by subclasses; close() closes that
 * source quietly, and string() decodes its text and closes the source on both the success and the
 * failure path.
 */
package app.di;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {
    public abstract MediaType contentType();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        Streams.closeQuietly(source());
    }

    public abstract long contentLength();

    public abstract BufferedSource source();

    public String string() {
        BufferedSource source = source();
        String readString;
        try {
            MediaType contentType = contentType();
            // A missing content type and a content type without a charset both fall back to UTF-8.
            Charset charset = contentType == null ? null : contentType.charset(Charsets.UTF_8);
            if (charset == null) {
                charset = Charsets.UTF_8;
            }
            readString = source.readString(Streams.decode(source, charset));
        } catch (Throwable e) {
            try {
                // The source is closed with the failure passed along before the exception
                // propagates.
                throw e;
            } finally {
                FileDescriptors.closeFinally(source, e);
            }
        }
        // On success the source is closed with no failure before the text is returned.
        FileDescriptors.closeFinally(source, null);
        return readString;
    }

    public abstract long remainingBytes();

    public abstract InputStream rangeStream(long start, long end) throws IOException;
}
