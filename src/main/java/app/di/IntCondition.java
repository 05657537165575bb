/*
 * A test of an int (NonZeroIntPredicate). Declared nowhere in the first commit.
 */
package app.di;

public interface IntCondition {
    boolean test(int value);
}
