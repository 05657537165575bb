/*
 * A value that others watch: the java.util.Observable that ObserverRegistration registers its
 * Forwarder on, typed by what it hands to its observers (ValueHolder's Observable<Payload>).
 * Declared nowhere in the first commit.
 */
package app.di;

public class Observable<T> extends java.util.Observable {
}
