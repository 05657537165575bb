/*
 * Shared integer test that holds when BitUtils.bits of the value is nonzero; one INSTANCE is
 * provided for reuse.
 */
package app.di;

public final class NonZeroIntPredicate extends Object implements IntCondition {
    public static final NonZeroIntPredicate INSTANCE = new NonZeroIntPredicate();

    @Override
    public final boolean test(int value) {
        int bits = BitUtils.bits(value);
        return bits != 0;
    }
}
