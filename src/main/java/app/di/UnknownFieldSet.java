/*
 * Stores protobuf-style unknown fields as parallel arrays of packed tags and values, filled in
 * insertion order. It can compute their encoded byte size and write them to a Writer. The tag's
 * low three bits select how each value is sized and written. The value must be a Long for wire
 * types 0 and 1, a ByteSequence for 2, a nested UnknownFieldSet for 3 and an Integer for 5. Only
 * mutable instances accept new fields; the shared empty defaultInstance rejects them.
 */
package app.di;

import com.google.android.gms.internal.measurement.zzko;
import com.google.android.gms.internal.measurement.zzkp;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance with zero-length arrays; since it is immutable, storeField throws on
     * it and its arrays never need to grow.
     */
    public static final UnknownFieldSet defaultInstance;

    static {
        UnknownFieldSet unknownFieldSet = new UnknownFieldSet(0, new int[0], new Object[0], false);
        defaultInstance = unknownFieldSet;
    }
    /**
     * Number of used slots; only indices below count in tags and values are meaningful, the rest
     * is spare capacity.
     */
    public int count;
    /**
     * Each tag is the field number shifted left three bits with the wire type in the low bits;
     * field 5 as a varint is 40.
     */
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    /**
     * Starts mutable and empty with room for eight fields.
     */
    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }


    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /**
     * Appends a field value together with its tag.
     */
    public final void storeField(int tag, Object obj) {
        if (mutable) {
            // Growing first guarantees index count is inside both arrays before the writes below.
            ensureCapacity(count + 1);
            tags[count] = tag;
            values[count] = obj;
            count = count + 1;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Ensure that the arrays have enough capacity for n fields.
     */
    public final void ensureCapacity(int n) {
        // Growth is at least 1.5 times the current count and never below eight. For example, count
        // 8 and n 9 give 8 + 4 = 12, while count 0 and n 1 give 0, raised to 1, then to 8.
        // Arrays.copyOf pads the new slots with 0 or null.
        if (n > tags.length) {
            int i = count;
            int j = i / 2;
            int k = i + j;
            if (k < n) {
                k = n;
            }
            if (k < 8) {
                k = 8;
            }

            tags = Arrays.copyOf(tags, k);
            values = Arrays.copyOf(values, k);
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet otherUnknownFields = (UnknownFieldSet) other;
        // Checking counts first also keeps both loops below inside each set's used slots.
        if (count != otherUnknownFields.count) {
            return false;
        }
        int[] otherTags = otherUnknownFields.tags;
        int[] tags = this.tags;
        // Tags are compared position by position, so the same fields in a different order make two
        // sets unequal.
        for (int i = 0; i < count; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] otherObjects = otherUnknownFields.values;
        Object[] objects = values;
        for (int i = 0; i < count; i++) {
            if (!objects[i].equals(otherObjects[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * -1 means not yet computed; any other value is the cached byte size returned as is.
     */
    public int memoizedSize = -1;

    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // Tag 42, for example, splits into wire type 2 and field number 5.
            int tagWireType = (tag & 7);
            int tagMakeTag = (tag >>> 3);
            int varIntSize = 0;
            switch (tagWireType) {
                case 0: { // varint
                    long value = (Long) values[i];
                    // Shifting the field number back with a zero wire type gives the same varint
                    // length as the full tag, since the low three bits never change the byte
                    // count.
                    int tagSize = CodedSizes.varintSize(tagMakeTag << 3);

                    varIntSize = CodedSizes.varintSize64(value);

                    size = size + tagSize + varIntSize;
                    break;
                }
                case 1: { // fixed64
                    long value = (Long) values[i];
                    int tagSize = CodedSizes.varintSize(tagMakeTag << 3);
                    // A fixed64 payload is always eight bytes after its tag.
                    varIntSize = 8;

                    size = size + tagSize + varIntSize;
                    break;
                }
                case 2: { // length-delimited
                    ByteSequence value = (ByteSequence) values[i];
                    int tagSize = CodedSizes.varintSize(tagMakeTag << 3);
                    varIntSize = value.size();
                    int varIntSize2 = CodedSizes.varintSize(varIntSize);

                    // Tag, varint length prefix, then payload. A 3-byte payload on field 5 gives 1
                    // + 1 + 3 = 5 bytes.
                    size = size + tagSize + varIntSize2 + varIntSize;
                    break;
                }
                case 3: { // start group
                    int groupTagSize = CodedSizes.tagSize(tagMakeTag);
                    // A group is framed by a start tag and an end tag of equal size.
                    int groupTagsSize = groupTagSize + groupTagSize; // start and end group tags
                    UnknownFieldSet value = (UnknownFieldSet) values[i];
                    // The nested set's size is computed recursively and cached in that nested set
                    // as well.
                    varIntSize = value.getSerializedSize();

                    size = size + groupTagsSize + varIntSize;
                    break;
                }
                case 5: { // fixed32
                    int value = (Integer) values[i];
                    int tagSize = CodedSizes.varintSize(tagMakeTag << 3);
                    // A fixed32 payload is always four bytes after its tag.
                    varIntSize = 4;

                    size = size + tagSize + varIntSize;
                    break;
                }
                // Wire types 4, 6 and 7 are never sized here and abort the computation.
                default: {
                    int ignored = zzkp.mjVigpvHYAOwNbUld;
                    zzko error = new zzko();
                    throw new IllegalStateException(error);
                }
            }
        }
        memoizedSize = size;
        return size;
    }


    @Override
    public final int hashCode() {
        // Uses count and only the used slots of both arrays, the same data equals compares, so
        // equal sets hash equally.
        int hashCode = 17;
        hashCode = hashCode * 31 + count;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = tagsHash * 31 + tags[i];
        }
        hashCode = hashCode * 31 + tagsHash;
        int valuesHash = 17;
        for (int i = 0; i < count; i++) {
            valuesHash = valuesHash * 31 + values[i].hashCode();
        }
        hashCode = hashCode * 31 + valuesHash;
        return hashCode;
    }

    /**
     * Serializes the set and writes it to {@code output}.
     */
    public final void writeTo(Writer output) {
        // Fields are written in insertion order, the same order equals and getSerializedSize walk.
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                int tag = tags[i];
                Object object = values[i];
                switch (tag & 7) {
                    case 0: {
                        long value = (Long) object;
                        int tagMakeTag = (tag >>> 3);
                        // Each write passes the bare field number; the writer combines it with the
                        // wire type it encodes.
                        output.writeUInt64(tagMakeTag, value);
                        break;
                    }
                    case 1: {
                        long value = (Long) object;
                        int tagMakeTag = (tag >>> 3);
                        output.writeFixed64(tagMakeTag, value);
                        break;
                    }
                    case 2: {
                        ByteSequence value = (ByteSequence) object;
                        int tagMakeTag = (tag >>> 3);
                        output.writeBytes(tagMakeTag, value);
                        break;
                    }
                    case 3: {
                        int tagMakeTag = (tag >>> 3);
                        // group content is enclosed by start (3) and end (4) group tags
                        output.stream.writeTag(tagMakeTag, 3);
                        ((UnknownFieldSet) object).writeTo(output);
                        output.stream.writeTag(tagMakeTag, 4);
                        break;
                    }
                    case 5: {
                        int tagMakeTag = (tag >>> 3);
                        output.writeFixed32(tagMakeTag, (Integer) object);
                        break;
                    }
                    // Wire types other than 0, 1, 2, 3 and 5 stop the write with a
                    // RuntimeException, after earlier fields have already been written.
                    default: {
                        int ignored = zzkp.mjVigpvHYAOwNbUld;
                        zzko error = new zzko();
                        throw new RuntimeException(error);
                    }
                }
            }
        }
    }
}
