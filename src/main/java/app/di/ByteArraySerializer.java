/*
 * Serializes byte arrays element by element through the byte element serializer passed to the
 * parent. Writing emits the first size bytes with their indexes. Reading appends each decoded byte
 * to a ByteBuilder, and emptyArray and sizeOf give the zero-length and measured forms.
 */
package app.di;

public final class ByteArraySerializer extends AbstractSerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();
    public ByteArraySerializer() {
        super(ByteSerializer.INSTANCE);
    }

    @Override
    public final Object toBuilder(Object array) {
        byte[] bytes = (byte[]) array;
        return new ByteBuilder(bytes);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object content, int size) {
        byte[] array = (byte[]) content;
        // Only the first size bytes are encoded, and size is passed in rather than taken from the
        // array length.
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeByteElement(this.descriptor, i, array[i]);
        }
    }

    @Override
    public final void readElement(ElementDecoder elementDecoder, int index, Object builder, boolean strict) {
        ByteBuilder byteBuilder = (ByteBuilder) builder;
        byte decodeByteElement = elementDecoder.decodeByteElement(this.descriptor, index);
        // Capacity is ensured before buffer and position are read, so the write below has room.
        // The index argument only selects what to decode: the byte always lands at the builder's
        // next position, which then advances by one.
        GrowableArray.ensureCapacity(byteBuilder);
        byte[] buffer = byteBuilder.buffer;
        int position = byteBuilder.position;
        byteBuilder.position = position + 1;
        buffer[position] = decodeByteElement;
    }

    @Override
    public final Object emptyArray() {
        return new byte[0];
    }

    @Override
    public final int sizeOf(Object array) {
        byte[] bytes = (byte[]) array;
        return bytes.length;
    }
}
