package app.di;

/**
 * An item of a page, as a {@link PageListener} is told of it when it is added or removed.
 */
public interface PageItem {
}
