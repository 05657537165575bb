package app.di;

/**
 * The view that DefaultLayoutPresenter presents to. Declared nowhere in the first commit; no file
 * implements it or calls a member of it, so it names none.
 */
public interface LayoutView {
}
