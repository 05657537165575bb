/*
 * Callback interface receiving the Exception that a failed operation reports.
 */
package app.di;

public interface ErrorCallback {
    void onError(Exception exception);
}
