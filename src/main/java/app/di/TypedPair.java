package app.di;

public final class TypedPair {
    public final PairKey first;
    public final PairValue second;
    /**
     * Both values are stored as given, including null.
     */
    public TypedPair(PairKey first, PairValue second) {
       this.first = first;
        this.second = second;
    }
}
