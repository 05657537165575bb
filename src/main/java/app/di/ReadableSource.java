/*
 * Byte source that reads into a buffer handle, exposes a timeout, and closes without a checked
 * exception.
 */
package app.di;

import java.io.Closeable;

public interface ReadableSource extends Closeable {
    @Override
    void close();

    long read(BufferHandle bufferHandle, long byteCount);

    Timeout timeout();
}
