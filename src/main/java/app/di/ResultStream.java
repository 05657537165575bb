/*
 * A stream of results handed to its clients (OnResultCallback is one): each value goes to accept,
 * and onComplete ends the stream. Declared nowhere in the first commit; only the client's side is
 * called.
 */
package app.di;

public final class ResultStream {
    private ResultStream() {
    }

    public interface ClientEntry {
        void accept(Object value);

        void onComplete();
    }
}
