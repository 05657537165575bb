/*
 * Callback that receives a single IntentParcel result.
 */
package app.di;

public interface ResultCallback6 {
    void onResult(IntentParcel result);
}
