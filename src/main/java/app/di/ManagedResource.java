package app.di;

/**
 * The resource that DelegatingCloseable closes through its holder. Declared nowhere in the first commit;
 * its one member is the close the holder calls.
 */
public interface ManagedResource {
    void close();
}
