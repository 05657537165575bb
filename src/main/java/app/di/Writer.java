/*
 * Maps typed field writes onto a coded output. Each method picks the encoding for its type:
 * doubles and floats become raw bits, and signed values are zigzag-encoded. Each value is then
 * passed to a raw writer along with its field number. The constructor links the output back to
 * this writer through its owner field. Group and message writes hand that owner to the schema, so
 * nested fields go through this same adapter.
 */
package app.di;

import java.nio.charset.Charset;

public final class Writer {

    public final CodedSizes writer;

    public Writer(CodedOutput output) {
        Charset charset = Bytes.UTF_8;
        this.writer = output;
        // This link must be set before any group or message write, since those pass output.owner
        // to the schema.
        output.owner = this;
    }

    public final void writeDouble(double value, int fieldNumber) {
        // Raw bits keep NaN payloads unchanged instead of collapsing them to one canonical NaN.
        this.writer.writeRawFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int fieldNumber, float value) {
        this.writer.writeRawFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeInt32(int fieldNumber, int value) {
        this.writer.writeRawInt32(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        this.writer.writeRawVarint64(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        this.writer.writeRawUInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        this.writer.writeRawFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        this.writer.writeRawFixed64(fieldNumber, value);
    }

    public final void writeSInt64(int fieldNumber, long value) {
        // The arithmetic shift gives all ones for negatives and zero otherwise, so -1 becomes -2 ^
        // -1 = 1, 1 becomes 2 and -2 becomes 3, and small magnitudes stay short.
        long zigzaggedValue = (value << 1) ^ (value >> 63);
        this.writer.writeRawVarint64(fieldNumber, zigzaggedValue);
    }

    public final void writeBytes(int fieldNumber, ByteSequence value) {
        this.writer.writeRawBytes(fieldNumber, value);
    }

    public final void writeGroup(int fieldNumber, MessageSchema schema, Object value) {
        TileDescriptor message = (TileDescriptor)value;
        CodedSizes writer = this.writer;
        // start-group tag, group body, end-group tag
        writer.writeRawTag(fieldNumber, 3);
        schema.writeTo(message, writer.owner);
        writer.writeRawTag(fieldNumber, 4);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        this.writer.writeRawFixed64(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        this.writer.writeRawFixed32(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        this.writer.writeRawBool(fieldNumber, value);
    }

    public final void writeEnum(int fieldNumber, int value) {
        // Enums use the same encoding as int32 values.
        this.writer.writeRawInt32(fieldNumber, value);
    }

    public final void writeSInt32(int fieldNumber, int value) {
        // This is the 32-bit form of zigzag: -1 gives 1 and 2 gives 4.
        int zigzaggedValue = (value << 1) ^ (value >> 31);
        this.writer.writeRawUInt32(fieldNumber, zigzaggedValue);
    }

    public final void writeMessage(int fieldNumber, MessageSchema messageSchema, Object message) {
        TileDescriptor m = (TileDescriptor)message;
        // length-delimited tag (wire type 2), then the message size and body
        ((CodedOutput)this.writer).writeRawVarint32((fieldNumber << 3) | 2);
        ((CodedOutput)this.writer).writeRawVarint32(
                ((com.google.android.gms.internal.measurement.d1YtkzdyyNKnVfP) m).deUn9YlPZH(messageSchema));
        messageSchema.writeTo(m, ((CodedOutput)this.writer).owner);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        this.writer.writeRawVarint64(fieldNumber, value);
    }

}
