/*
 * Callback contract with a single no-argument method, invoke, that returns nothing.
 */
package app.di;

public interface Action {

    void invoke();
}
