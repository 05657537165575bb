/*
 * Serializes a ByteArrayHolder as a sequence of byte elements, with UByteSerializer given to the
 * base codec. Decoding appends into a ByteArrayWriter built by wrap, createEmpty gives a
 * zero-length holder and sizeOf gives the byte count.
 */
package app.di;

public final class ByteArraySerializer2 extends PrimitiveArrayCodec {
    public static final ByteArraySerializer2 INSTANCE = new ByteArraySerializer2();

    public ByteArraySerializer2() {
        super(UByteSerializer.INSTANCE);
    }

    @Override
    public final Object wrap(Object value) {
        byte[] bytes = ((ByteArrayHolder) value).bytes;
        return new ByteArrayWriter(bytes);
    }

    @Override
    public final void writeElements(CompositeEncoder compositeEncoder, Object value, int size) {
        byte[] bytes = ((ByteArrayHolder) value).bytes;
        // Only the first size bytes are encoded, so size must not exceed bytes.length.
        for (int index = 0; index < size; index++) {
            compositeEncoder.encodeByteElement(this.descriptor, index).encodeByte(bytes[index]);
        }
    }

    @Override
    public final void readElement(ElementDecoder elementDecoder, int index, Object value, boolean checkIndex) {
        ByteArrayWriter builder = (ByteArrayWriter) value;
        byte read = elementDecoder.decodeInlineElement(this.descriptor, index).decodeByte();
        // Capacity is grown before the write. The byte then goes to the current position, which
        // advances by one, so elements are appended in the order they are read.
        ArrayBuilders.ensureCapacity(builder);
        byte[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = read;
    }

    @Override
    public final Object createEmpty() {
        byte[] empty = new byte[0];
        return new ByteArrayHolder(empty);
    }

    @Override
    public final int sizeOf(Object value) {
        byte[] content = ((ByteArrayHolder) value).bytes;
        return content.length;
    }
}
