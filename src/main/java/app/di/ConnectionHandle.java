package app.di;

/**
 * What DialogRequest pairs with the AlertDialog shown for it. Declared nowhere in the first commit; nothing calls a
 * member of it, so it holds nothing.
 */
public final class ConnectionHandle {
}
