package app.di;

/**
 * Declares no members, so instances hold no state.
 */
public final class Holder {
}
