/*
 * Holds one archive entry's metadata and its content stream, all in final fields. The id and name
 * go to BaseEntry as (name, id). Flags, length, method, compressed length, checksum, entry name
 * and timestamp are stored as given. The content arrives as a
 * ParcelFileDescriptor.AutoCloseInputStream but is held as a plain InputStream.
 */
package app.di;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ArchiveEntry
extends BaseEntry {
    public final int flags;
    public final long length;
    public final int method;
    public final long compressedLength;
    public final int checksum;
    public final String entryName;
    public final long timestamp;
    public final InputStream content;

    public ArchiveEntry(int id, String name, int flags, long length, int method, long compressedLength, int checksum, String entryName, long timestamp, ParcelFileDescriptor.AutoCloseInputStream content) {
        super(name, id);
        this.flags = flags;
        this.length = length;
        this.method = method;
        this.compressedLength = compressedLength;
        this.checksum = checksum;
        this.entryName = entryName;
        this.timestamp = timestamp;
        this.content = content;
    }
}
