/*
 * Wraps another stream, forwarding reads, skip and close to it unchanged, while available()
 * reports a fixed count that drops to zero only once a read returns -1.
 */
package app.di;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available() count until the wrapped stream reaches end of stream.
public final class LimitedInputStream extends InputStream {

    public final InputStream delegate;
    /**
     * Never decremented by bytes read; it takes only two values, 2^30 at construction and 0 after
     * end of stream.
     */
    public int remaining;

    public LimitedInputStream(InputStream delegate) {
        this.delegate = delegate;
        remaining = 1073741824;
    }
    @Override
    public final int available() {
        return remaining;
    }
    @Override
    public final void close() throws IOException {
        delegate.close();
    }
    @Override
    public final int read() throws IOException {
        int b = delegate.read();
		// Only -1 ends the stream; a read of zero bytes leaves the count unchanged.
		if (b == -1) { remaining = 0; } return b;
    }
    @Override
    public final int read(byte[] buffer) throws IOException {
        int b = delegate.read(buffer);
		if (b == -1) { remaining = 0; } return b;
    }
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int b = delegate.read(buffer, offset, length);
		if (b == -1) { remaining = 0; } return b;
    }
    @Override
    public final long skip(long skip) throws IOException {
        // Skipping never changes the count, so available() stays at 2^30 even if the skip reaches
        // the end.
        return delegate.skip(skip);
    }
}
