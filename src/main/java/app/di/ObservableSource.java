/*
 * An observed value source's stream of payloads, which ValueHolder keeps as its value.
 * Declared nowhere in the first commit.
 */
package app.di;

public class ObservableSource extends Observable<Payload> {
}
