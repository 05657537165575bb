/*
 * What an observed value source hands to its observers (ValueHolder's Observable<Payload>).
 * Declared nowhere in the first commit; nothing reads a member of it.
 */
package app.di;

public final class Payload {
}
