/*
 * Keeps small per-thread-group free lists of reusable byte segments. take pops from a bucket and
 * recycle pushes onto it, both lock-free on an AtomicReference. Writing the EMPTY sentinel into a
 * bucket marks it as in use; other callers then neither take from nor return to it.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference<Segment>[] hashBuckets;
    public static final Segment EMPTY = new Segment(new byte[0], 0, 0, false);

    static {
        // Bucket count is a power of two near twice the processor count: 4 processors gives 7,
        // rounded down to 4.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        HASH_BUCKET_COUNT = highestOneBit;
        AtomicReference<Segment>[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        hashBuckets = atomicReferenceArr;
    }

    public static final Segment take() {
        // Masking the thread id picks the bucket: id 13 with 4 buckets gives 13 & 3 = 1.
        AtomicReference<Segment> atomicReference = hashBuckets[(int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1))];
        Segment segment = EMPTY;
        Segment andSet = atomicReference.getAndSet(segment);
        // Another thread holds this bucket, so a new segment is made instead of waiting.
        if (andSet == segment) {
            return new Segment();
        }
        if (andSet == null) {
            atomicReference.set(null);
            return new Segment();
        }
        // Storing the next segment both pops the head and releases the bucket.
        atomicReference.set(andSet.next);
        andSet.next = null;
        andSet.byteCount = 0;
        return andSet;
    }

    public static final void recycle(Segment segment) {
        int i = 1;
        // Only a segment unlinked from any list may be pooled.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!segment.shared) {
            AtomicReference<Segment> atomicReference = hashBuckets[(int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1))];
            Segment segment2 = atomicReference.get();
            Segment segment3 = EMPTY;
            // A bucket held by another thread drops the segment.
            if (segment2 != segment3) {
                // The head's byteCount holds the bytes pooled in the whole list, so at 65536,
                // eight 8192-byte segments, the segment is dropped.
                int i2 = segment2 != null ? segment2.byteCount : 0;
                if (i2 >= 65536) {
                    return;
                }
                segment.next = segment2;
                segment.pos = 0;
                segment.byteCount = i2 + 8192;
                while (!atomicReference.compareAndSet(segment2, segment)) {
                    // A changed head means another thread got there first; the segment is dropped
                    // and unlinked.
                    if (atomicReference.get() != segment2) {
                        i = 0;
                        break;
                    }
                }
                if (i == 0) {
                    segment.next = null;
                }
            }
        }
    }
}
