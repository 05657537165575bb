/*
 * Gives the service contract stub a concrete subclass with no members.
 */
package app.di;

public final class EmptyHolder6 extends ServiceContract.Stub {
}
