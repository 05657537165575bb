/*
 * Declares a single method that takes no arguments and returns a readiness flag.
 */
package app.di;

public interface Readiness {
    boolean isReady();
}
