package app.di;

/**
 * What DialogFactory builds for RegistryAction's second Clock binding, from the SecureStore.Payload it looks up.
 * Declared nowhere in the first commit; no file calls a member of it, so it only holds that payload.
 */
public final class PayloadDialog {
    public final SecureStore.Payload payload;

    public PayloadDialog(SecureStore.Payload payload) {
        this.payload = payload;
    }
}
