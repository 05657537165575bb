package app.di;

public final class TypedPair {
    public final RemoteConfig first;
    public final PairValue second;
    /**
     * Both values are stored as given, including null.
     */
    public TypedPair(RemoteConfig first, PairValue second) {
       this.first = first;
        this.second = second;
    }
}
