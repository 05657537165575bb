package app.di;

/**
 * Indexed access to a sequence of LocationTask values, plus its first and last entries.
 */
public interface ChainSource {
    LocationTask getAt(int index, ValueBuffer valueBuffer);

    LocationTask getFirst();

    LocationTask getLast();
}
