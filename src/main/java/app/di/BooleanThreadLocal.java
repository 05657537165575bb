/*
 * Per-thread flag, false on each thread until that thread sets it.
 */
package app.di;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
