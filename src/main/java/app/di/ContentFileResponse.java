/*
 * Immutable response record for file content. The base keeps the authority and uid; this class
 * keeps the page index, sizes, offsets, timestamp, flags and an open input stream.
 */
package app.di;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ContentFileResponse extends BaseResponse {

    public final int pageIndex;
    public final long length;
    public final String mimeType;
    public final String fileName;
    public final int chunkSize;
    public final int offset;
    public final int total;
    public final long modified;
    public final int flags;
    public final InputStream stream;

    public ContentFileResponse(int uid, String authority, int pageIndex, long length, String mimeType, String fileName, int chunkSize, int offset, int total, long modified, int flags, ParcelFileDescriptor.AutoCloseInputStream stream) {
        super(authority, uid);
        this.pageIndex = pageIndex;
        this.length = length;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.chunkSize = chunkSize;
        this.offset = offset;
        this.total = total;
        this.modified = modified;
        this.flags = flags;
        // The stream is stored as given; nothing here reads or closes it.
        this.stream = stream;
    }
}
