/*
 * Declares a byte source that is also a ReadableByteChannel, offering exhaustion checks, searches
 * for byte options or slices, fixed-width number and string reads, peeking, skipping and option
 * selection, with its buffer exposed through buffer().
 */
package app.di;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSourceReader extends ReadableSource, ReadableByteChannel {
    boolean exhausted();

    long indexOfByteOptions(ByteOptions byteOptions);

    long indexOfByteSlice(ByteSlice byteSlice);

    BufferHandle buffer();

    String readLine() throws EOFException;

    int readInt() throws EOFException;

    int readIntLe() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    byte readByte() throws EOFException;

    ByteSlice peekSlice(long byteCount) throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    void requireBytes(long byteCount) throws EOFException;

    /**
     * Unlike requireBytes, which declares EOFException, request reports availability as a boolean.
     */
    boolean request(long byteCount);

    void skip(long byteCount) throws EOFException;

    int selectOptions(SelectOptions options);
}
