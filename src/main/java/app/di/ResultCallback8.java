/*
 * A callback that receives an Outcome on either a failure path or a success path.
 */
package app.di;

public interface ResultCallback8 {
    void onFailure(Outcome result);

    void onSuccess(Outcome result);
}
