/*
 * Reads one emoji's metadata straight out of a shared flat buffer: getReader finds this item's
 * entry by index in a vector of the repo's table, and the accessors read the id and codepoint
 * vector from that entry. Each accessor calls getReader again, repositioning the thread's shared
 * reader.
 */
package app.di;

import java.nio.ByteBuffer;

/**
 * Metadata for an emoji glyph, read directly from the flat buffer of its metadata repo.
 */
public final class EmojiMetadataItem {

  /**
   * One reader per thread, reused by every item on that thread, so a reader returned by getReader
   * stays valid only until the next getReader call on the same thread.
   */
  public static final ThreadLocal<MetadataReader> readerCache = new ThreadLocal<>();
  public final androidx.emoji2.text.F5xlpgjbqxM0j9WS9UDd metadataRepo;
  public final int index;

  public volatile int readerIndex = 0;

  public EmojiMetadataItem(androidx.emoji2.text.F5xlpgjbqxM0j9WS9UDd metadataRepo, int index) {
    this.metadataRepo = metadataRepo;
    this.index = index;
  }

  /**
   * Returns this thread's reader, positioned at this item's entry in the metadata list.
   */
  public MetadataReader getReader() {
    MetadataReader reader = readerCache.get();
    if (reader == null) {
      reader = new MetadataReader();
      readerCache.set(reader);
    }
    final BufferReader bufferReader = metadataRepo.gUNO9DS7SDgtntNwpt47uaEK;
    int offset = bufferReader.getFieldOffset(6);
    // A zero offset means the field is absent, and the reader comes back without being reloaded.
    if (offset != 0) {
      // Skip the vector length, then follow the relative offset of this item's entry.
      int start = offset + bufferReader.offset;
      int vector = bufferReader.buffer.getInt(start) + start + 4;
      // Example: field offset 8 at base 100 gives start 108; a stored 20 puts the vector data at
      // 132; index 2 reads slot 140, and a stored 12 loads the entry at 152.
      int entry = index * 4 + vector;
      reader.load(bufferReader.buffer.getInt(entry) + entry, bufferReader.buffer);
    }
    return reader;
  }

  /**
   * Returns the number of codepoints in the emoji's sequence.
   */
  public int getCodepointCount() {
    BufferReader reader = getReader();
    int offset = reader.getFieldOffset(16);
    if (offset != 0) {
      int start = offset + reader.offset;
      int vectorVal = reader.buffer.getInt(start) + start;
      return reader.buffer.getInt(vectorVal);
    } else {
      return 0;
    }
  }

  public int getCodepoint(int index) {
    BufferReader reader = getReader();
    int offset = reader.getFieldOffset(16);
    if (offset != 0) {
      ByteBuffer buffer = reader.buffer;
      int start = offset + reader.offset;
      // Element index sits four bytes per int after the vector's length word; the index is not
      // checked against getCodepointCount.
      return buffer.getInt(index * 4 + (buffer.getInt(start) + start + 4));
    } else {
      return 0;
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(super.toString());
    builder.append(", id:");
    BufferReader reader = getReader();
    int offset = reader.getFieldOffset(4);
    builder.append(Integer.toHexString(offset != 0
        ? reader.buffer.getInt(offset + reader.offset) : 0));
    builder.append(", codepoints:");
    final int N = getCodepointCount();
    for (int i = 0; i < N; i++) {
      builder.append(Integer.toHexString(getCodepoint(i)));
      builder.append(" ");
    }
    return builder.toString();
  }
}
