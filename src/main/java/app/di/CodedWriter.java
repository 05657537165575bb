/*
 * Base for a protobuf-style encoder: subclasses write booleans, bytes, fixed-width and varint
 * integers, byte sequences and strings, with or without a field tag. The static helpers predict
 * how many bytes an encoding will take. Each integer rule rests on varints carrying 7 bits per
 * byte, and string sizes add a varint length prefix to the UTF-8 byte count.
 */
package app.di;

import java.util.logging.Logger;

public abstract class CodedWriter extends ChannelKt
{
    public static final Logger logger = Logger.getLogger(CodedWriter.class.getName());
    public static final boolean useUnsafe = MemoryFlags.ENABLED;

    public ResourceHolder AppResources;

    public abstract void writeBool(int i, boolean z);

    public abstract void writeByte(byte b);

    public abstract void writeFixed32(int i, int i2);

    public abstract void writeFixed32NoTag(int i);

    public abstract void writeFixed64(int i, long j);

    public abstract void writeFixed64NoTag(long j);

    public abstract void writeInt32(int i, int i2);

    public abstract void writeInt32NoTag(int i);

    public abstract void writeSInt32(int i, int i2);

    public abstract void writeUInt64(int i, long j);

    public abstract void writeUInt32(int i, int i2);

    public abstract void writeUInt64NoTag(long input);

    public abstract void writeUInt32NoTag(int i);

    public abstract void writeBytes(int fieldNumber, ByteSequence value);

    public abstract void writeString(String value, int fieldNumber);

    public CodedWriter() {
    }

    public CodedWriter(int i) {
    }

    public static int computeInt32SizeNoTag(int i) {
        // Negative values return 10 because they are sign-extended to 64 bits, and those take the
        // full ten bytes.
        return i >= 0 ? varint32Size(i) : 10;
    }

    public static int computeTagSize(int i) {
        // The field number is shifted left by three to leave room for the low tag bits. For
        // example, field 15 gives 120 and one byte, while field 16 gives 128 and two bytes.
        return varint32Size(i << 3);
    }

    @Deprecated
    public static int computeGroupSize(int i, TileDescriptor schema, Message message) {
        // The tag is counted twice, once for the opening marker and once for the closing one, and
        // the message body is added to that.
        int computeTagSize = varint32Size(i << 3);
        return computeTagSize + computeTagSize + ((com.google.android.gms.internal.measurement.d1YtkzdyyNKnVfP) schema).deUn9YlPZH(message);
    }

    /**
     * Finds the byte count by narrowing down the set bit range with shifts instead of looping.
     * Trace for 2^35: it is outside 35 bits, so j becomes 128 and i is 6; the two remaining masks
     * then add nothing, giving 6 bytes, which is ceil(36/7).
     */
    public static int varint64Size(long j) {
        if ((~0x7fL & j) == 0L) {
            return 1;
        }
        if (j < 0L) {
            return 10;
        }
        int i;
        if ((~0x7ffffffffL & j) != 0L) {
            j >>>= 28;
            i = 6;
        } else {
            i = 2;
        }
        if ((~0x1fffffL & j) != 0L) {
            i += 2;
            j >>>= 14;
        }
        return (j & ~0x3fffL) != 0L ? i + 1 : i;
    }

    public static int varint32Size(int i) {
        // Each mask tests whether any bits lie above 7, 14, 21 or 28 bits. For example, 300 fails
        // the first mask but passes the second, so it takes 2 bytes.
        if ((i & -128) == 0) {
            return 1;
        }
        if ((i & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & i) == 0) {
            return 3;
        }
        return (i & -268435456) == 0 ? 4 : 5;
    }

    public static int computeStringSizeNoTag(String str) {
        int length;
        try {
            length = Utf8.encodedLength(str);
        } catch (UnpairedSurrogateException e) {
            // If Utf8 rejects an unpaired surrogate, the JDK encoder's byte count is used instead,
            // since that encoder replaces the bad character rather than failing.
            length = str.getBytes(Bytes.UTF_8).length;
        }
        // For example, "héllo" encodes to 6 bytes, so its size is 1 prefix byte plus 6, which is
        // 7.
        return varint32Size(length) + length;
    }
}
