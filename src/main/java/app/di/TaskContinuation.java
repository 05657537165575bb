/*
 * Contract that maps a task's result to a new ResultPayload and may throw JSONException.
 */
package app.di;

import org.json.JSONException;

public interface TaskContinuation<TResult, TContinuationResult> {
    ResultPayload<TContinuationResult> continueWith(TResult interactionId) throws JSONException;
}
