/*
 * Contract for work that can be run and asked whether it has finished.
 */
package app.di;

public interface Completable {
    boolean isDone();
    void run();
}
