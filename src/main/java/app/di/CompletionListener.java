/*
 * Callback with no arguments, fired once some work has finished.
 */
package app.di;

public interface CompletionListener {
    void onComplete();
}
