/*
 * A StreamBody whose media type, length and SegmentInfo are fixed when it is built and handed back
 * unchanged by contentType, contentLength and source. The offset field holds the length argument.
 */
package app.di;

public final class FileSegment extends StreamBody {

    public final MediaType source;
    public final long offset;
    public final SegmentInfo info;

    public FileSegment(long length, MediaType gradient, FileSegmentInfo fileSegmentInfo) {
        this.source = gradient;
        this.offset = length;
        this.info = fileSegmentInfo;
    }

    @Override
    public final MediaType contentType() {
        return this.source;
    }

    @Override
    public final long contentLength() {
        return this.offset;
    }

    @Override
    public final SegmentInfo source() {
        return this.info;
    }
}
