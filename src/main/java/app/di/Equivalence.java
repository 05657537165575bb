/*
 * Defines when two values of T count as the same and how to hash them consistently. Nulls are
 * handled once in equivalent, so subclasses only ever see non-null pairs in doEquivalent. Identity
 * compares references and uses identity hash codes, while Equals defers to the objects' own equals
 * and hashCode. Both nested classes are stateless singletons reached through INSTANCE.
 */
package app.di;

import java.io.Serializable;
import java.util.function.BiPredicate;

public abstract class Equivalence<T> implements BiPredicate<T, T> {

    /** Returns true if the arguments are equivalent, including if they are both null. */
    public final boolean equivalent(final T a, final T b) {
        // The same reference, including both null, is true at once. Exactly one null is false.
        // Only two distinct non-null values reach doEquivalent.
        return (a == b) || (a != null && b != null && doEquivalent(a, b));
    }

    /** Applies {@link #equivalent} to the given objects. */
    @Override
    @Deprecated
    public final boolean test(final T t, final T u) {
        return equivalent(t, u);
    }

    /**
     * Returns a hash code for {@code t}.
     */
    public abstract int hash(T t);

    public abstract boolean doEquivalent(T a, T b);

    /** An equivalence relation that compares objects by reference. */
    public static final class Identity extends Equivalence<Object> implements Serializable {
        public static final Identity INSTANCE = new Identity();

        @Override
        public final int hash(final Object o) {
            return System.identityHashCode(o);
        }

        @Override
        public final boolean doEquivalent(final Object a, final Object b) {
            // Returning false is enough because equivalent has already answered true for the same
            // reference, so any pair reaching here is distinct.
            return false;
        }
    }

    /**
     * An equivalence relation that uses Object.equals and Object.hashCode
     */
    public static final class Equals extends Equivalence<Object> implements Serializable {
        public static final Equals INSTANCE = new Equals();

        @Override
        public final int hash(final Object o) {
            return o.hashCode();
        }

        @Override
        public final boolean doEquivalent(final Object a, final Object b) {
            return a.equals(b);
        }
    }
}
