/*
 * Gives the one shared value that functions return when they have nothing to return. Its text form
 * is fixed.
 */
package app.di;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    /** INSTANCE under PurchaseRequestFunction's name. */
    public static final UnitValue instance = INSTANCE;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
