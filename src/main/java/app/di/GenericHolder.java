package app.di;

public final class GenericHolder<D> {
}
