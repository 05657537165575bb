/*
 * Streams incoming bytes through a ChunkSplitter and stores each chunk either in its own file
 * under the directory or in files provided by the store. The write loop alternates between two
 * states: while no chunk content is pending, bytes are fed to the splitter until it yields a
 * chunk; after that, the following bytes are routed to that chunk's destination until its
 * remaining count is used up. The fields remaining, fileOffset, chunk and fileStream carry this
 * state across write calls, and the store's fileCount is raised before each new store file is
 * opened.
 */
package app.di;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * An output stream, which splits the written data into chunks by using a
 * {@link ChunkSplitter} and writes them to files.
 */
public final class CacheWriteStream extends OutputStream {

    /**
     * The directory, the files of the chunks of kind 0 are created in.
     */
    public final File directory;

    /**
     * The store, which provides the file the other chunks are written to.
     */
    public final CacheStore5 store;

    /**
     * The chunk splitter, which is used to split the data.
     */
    public final ChunkSplitter splitter = new ChunkSplitter();

    /**
     * The number of bytes of the current chunk's content, which are still to be written.
     */
    public long remaining;

    /**
     * The offset, at which the next data of a whole chunk is written to the store's
     * current file.
     */
    public long fileOffset;

    /**
     * The chunk, which is currently processed.
     */
    public Chunk chunk;

    /**
     * The output stream, the content of the current chunk of kind 0 is written to.
     */
    public FileOutputStream fileStream;

    /**
     * Creates a new output stream.
     *
     * @param directory
     *         The directory, the files of the chunks are created in, as an instance of the
     *         class {@link File}
     * @param store
     *         The store, which provides the file the other chunks are written to, as an
     *         instance of the class {@link CacheStore5}. The store may not be null
     */
    public CacheWriteStream(final File directory, final CacheStore5 store) {
        this.directory = directory;
        this.store = store;
    }

    /**
     * Resolves the path of a chunk against the directory and ensures, that the resulting
     * file is located inside the directory.
     *
     * @param path
     *         The path of the chunk as a {@link String}
     * @return The file of the chunk as an instance of the class {@link File}
     * @throws IOException
     *         The exception, which is thrown, if the path points outside of the directory
     */
    private File resolveChunkFile(final String path) throws IOException {
        // A null directory falls back to the canonical current working directory, and canonical
        // forms resolve ".." and links before the check. Example: base /c with path a/../../x
        // gives /x, which is not under /c and is rejected, as is a path that resolves to /c
        // itself.
        File base = (directory != null ? directory : new File("")).getCanonicalFile();
        File file = new File(base, path).getCanonicalFile();

        if (file.equals(base) || !file.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid chunk path: " + path);
        }

        return file;
    }

    @Override
    public void close() throws IOException {
        if (fileStream != null) {
            fileStream.close();
        }
    }

    @Override
    public void write(final int data) throws IOException {
        write(new byte[]{(byte) data}, 0, 1);
    }

    @Override
    public void write(final byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(final byte[] buffer, int offset, int count) throws IOException {
        while (count > 0) {
            // Both counters at zero means no chunk content is pending, so the bytes go to the
            // splitter; a result of -1 from feed ends the call with no chunk produced yet.
            if (remaining == 0 && fileOffset == 0) {
                int processed = splitter.feed(buffer, offset, count);

                if (processed == -1) {
                    return;
                }

                offset += processed;
                count -= processed;
                chunk = splitter.nextChunk();

                // A whole chunk's data starts a new store file, and fileOffset, set to that data's
                // length, makes later bytes append right after it; nothing here resets fileOffset,
                // so later calls keep appending at fileOffset instead of feeding the splitter.
                if (chunk.whole) {
                    remaining = 0;
                    byte[] data = chunk.data;
                    store.fileCount++;

                    try (FileOutputStream stream = new FileOutputStream(store.getCurrentFile())) {
                        stream.write(data, 0, data.length);
                    }

                    fileOffset = chunk.data.length;
                } else if (chunk.getKind() == 0 && !chunk.isFinished()) {
                    // Kind-0 chunks get their content in a separate file resolved inside the
                    // directory, and the next chunk.offset bytes are streamed into it.
                    store.reserve(chunk.data);
                    File file = resolveChunkFile(chunk.path);
                    file.getParentFile().mkdirs();
                    remaining = chunk.offset;
                    fileStream = new FileOutputStream(file);
                } else {
                    byte[] data = chunk.data;
                    store.fileCount++;

                    try (FileOutputStream stream = new FileOutputStream(store.getCurrentFile())) {
                        stream.write(data, 0, data.length);
                    }

                    // Other chunks write their data as the head of a new store file and expect
                    // chunk.offset content bytes to follow it.
                    remaining = chunk.offset;
                }
            }

            if (!chunk.isFinished()) {
                int n;

                if (chunk.whole) {
                    try (RandomAccessFile file = new RandomAccessFile(store.getCurrentFile(), "rw")) {
                        file.seek(fileOffset);
                        file.write(buffer, offset, count);
                    }

                    fileOffset += count;
                    n = count;
                } else if (chunk.getKind() == 0) {
                    // Capping at remaining leaves the bytes of the next chunk in the buffer for
                    // the following loop pass, which feeds them to the splitter once remaining
                    // reaches zero.
                    n = (int) Math.min(count, remaining);
                    fileStream.write(buffer, offset, n);
                    remaining -= n;

                    if (remaining == 0) {
                        fileStream.close();
                    }
                } else {
                    n = (int) Math.min(count, remaining);
                    // Position after the header plus the bytes already written: with a data length
                    // of 10 and an offset of 100, remaining 100 gives 10, and after 30 bytes are
                    // written, remaining 70 gives 40.
                    long fileOffset =
                            chunk.data.length + chunk.offset - remaining;

                    try (RandomAccessFile file = new RandomAccessFile(store.getCurrentFile(), "rw")) {
                        file.seek(fileOffset);
                        file.write(buffer, offset, n);
                    }

                    remaining -= n;
                }

                offset += n;
                count -= n;
            }
        }
    }
}
