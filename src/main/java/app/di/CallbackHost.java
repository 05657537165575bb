package app.di;

/**
 * Names the callback that DelegatingCallback implements. Declared nowhere in the first commit; no file
 * calls a member of the callback, so it names none.
 */
public final class CallbackHost {
    public interface Callback {
    }
}
