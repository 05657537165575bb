/*
 * Byte holder whose getBytes caches the subclass's computeBytes output behind a weak reference and
 * recomputes it under the object's lock.
 */
package app.di;

import java.lang.ref.WeakReference;

public abstract class WeakCachedByteArray extends ByteArrayHolder
{
    public static final WeakReference emptyRef;
    public WeakReference cachedRef;
    
    static {
        // A single shared reference to null gives each instance an empty cache, so the first
        // getBytes call computes.
        emptyRef = new WeakReference<>(null);
    }
    
    public WeakCachedByteArray(final byte[] array) {
        super(array);
        this.cachedRef = WeakCachedByteArray.emptyRef;
    }
    
    public abstract byte[] computeBytes();
    
    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            // Recompute once the cached bytes have been collected.
            byte[] aList = (byte[])this.cachedRef.get();
            if (aList == null) {
                aList = this.computeBytes();
                this.cachedRef = new WeakReference<>(aList);
            }
            return aList;
        }
    }
}
