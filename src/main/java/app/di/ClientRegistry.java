/*
 * The registry of connected clients; ClientBundle carries one of its entries (the owner).
 * Declared nowhere in the first commit; only the entry type is named.
 */
package app.di;

public final class ClientRegistry {
    private ClientRegistry() {
    }

    /** One registered client. */
    public static final class ClientEntry {
    }
}
