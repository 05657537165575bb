package app.di;

/**
 * The delegate that DelegatingCallback holds. Declared nowhere in the first commit; no file reads a member
 * of it, so it names none.
 */
public final class Delegate {
}
