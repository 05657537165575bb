package app.di;

/**
 * Named by DialogFactory only, for the Payload it looks up to build a PayloadDialog. Declared nowhere in the first
 * commit; nothing calls a member of either, so they hold nothing (BootstrapModule binds the Payload).
 */
public final class SecureStore {
    private SecureStore() {
    }

    public static final class Payload {
    }
}
