/*
 * Immutable pair of a RemoteConfig and an AccountManager, both set once at construction.
 */
package app.di;

public final class TypedPair {
    public final RemoteConfig first;
    public final AccountManager second;
    public TypedPair(RemoteConfig first, AccountManager second) {
       this.first = first;
        this.second = second;
    }
}
