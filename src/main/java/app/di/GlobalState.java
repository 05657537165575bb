/*
 * Holds process-wide static mutable state: a shared lock object, a flag and a counter.
 */
package app.di;

public final class GlobalState {

    public static final Object lock = new Object();
    public static boolean enabled = false;
    public static int counter = 0;
}
