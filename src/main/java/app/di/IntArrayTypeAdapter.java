/*
 * Adapts int arrays to element-by-element serialization through IntAdapter. On output, writeTo
 * sends the first size ints to the encoder, each with its index. On input, readElement decodes one
 * int per call and appends it to an IntArrayBuilder, which toBuilder creates around an existing
 * array.
 */
package app.di;

public final class IntArrayTypeAdapter extends PrimitiveArrayAdapter {
    public static final IntArrayTypeAdapter INSTANCE = new IntArrayTypeAdapter();

    public IntArrayTypeAdapter() {
        super(IntAdapter.INSTANCE);
    }

    @Override
    public int sizeOf(Object collection) {
        int[] array = (int[]) collection;
        return array.length;
    }

    @Override
    public Object toBuilder(Object array) {
        int[] array1 = (int[]) array;
        return new IntArrayBuilder(array1);
    }

    @Override
    public Object emptyBuilder() {
        return new int[0];
    }

    @Override
    public void writeTo(ElementEncoder encoder, Object collection, int size) {
        int[] array = (int[]) collection;
        // The loop relies on the given size: a size larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for(int i = 0; i < size; i++) {
            encoder.writeIntElement(i, array[i], descriptor);
        }
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
        int element = decoder.decodeIntElement(descriptor, index);
        IntArrayBuilder array = (IntArrayBuilder) builder;
// Capacity is ensured before the write so that position++ stays inside buffer. Elements are
// appended at position in arrival order, whatever index says.
ArrayBuilders.ensureCapacity(array);
array.buffer[array.position++] = element;
    }
}
