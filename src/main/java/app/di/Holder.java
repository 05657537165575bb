package app.di;

/**
 * A box for one value that several listeners share (kotlin's Ref.ObjectRef as the decompiled code
 * names it): the screenshot button's view and its running save.
 */
public final class Holder<T> {
    public T value;
}
