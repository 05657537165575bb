/*
 * Walks a serial descriptor's element positions upward from 0 by counting down how many remain;
 * removal is rejected.
 */
package app.di;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorIndexIterator implements Iterator, ChangeHandler {

    public int index;
    public final SerialDescriptor descriptor;

    public DescriptorIndexIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        index = descriptor.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        return index > 0;
    }

    @Override
    public final Object next() {
        SerialDescriptor descriptor = this.descriptor;
        // With 3 elements, index goes 3, 2, 1, giving positions 0, 1, 2.
        return descriptor.BTT2s2Y1w9itv3rG(descriptor.getElementsCount() - index--);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
