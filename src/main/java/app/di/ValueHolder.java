/*
 * Holds one observable of payloads as a ValueSource, fixed at construction.
 */
package app.di;

public final class ValueHolder implements ValueSource {
    public final Observable<Payload> value;

    public ValueHolder(ObservableSource value) {
        this.value = value;
    }
}
