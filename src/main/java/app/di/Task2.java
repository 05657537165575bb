/*
 * Generic task interface with one execute method taking no arguments.
 */
package app.di;

public interface Task2<S> {
    void execute();
}
