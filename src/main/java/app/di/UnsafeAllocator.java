/*
 * Allocator that refuses every request, throwing UnsupportedOperationException naming the class.
 */
package app.di;

public final class UnsafeAllocator extends BillingClientBase {
    @Override
    public final <T> T newInstance(Class<T> type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
