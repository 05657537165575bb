/*
 * Pairs a readiness check with a commit action, each exposed as a separate call.
 */
package app.di;

public interface Committable {
    boolean isReady();

    void commit();
}
