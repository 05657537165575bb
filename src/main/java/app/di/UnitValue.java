/*
 * Gives the one shared value that functions return when they have nothing to return. Its text form
 * is fixed.
 */
package app.di;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
