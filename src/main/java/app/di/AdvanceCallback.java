/*
 * Declares a callback with one method, run, which takes nothing and returns nothing.
 */
package app.di;

public interface AdvanceCallback {

    void run();
}
