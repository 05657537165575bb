/*
 * Single-method callback that receives one untyped result object.
 */
package app.di;

public interface ResultCallback {
    void onResult(Object obj);
}
