/*
 * Singleton Provider3 state with no behavior beyond printing as "Active".
 */
package app.di;

public final class ActiveState implements Provider3 {
    public static final ActiveState ACTIVE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
