/*
 * Maps a ResultPayload of one result type to a value of another type.
 */
package app.di;

public interface ResultHandler<TResult, TContinuationResult> {
    TContinuationResult then(ResultPayload<TResult> payload);
}
