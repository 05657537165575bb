package app.di;

/**
 * One of the shown elements that DefaultElements lists. Declared nowhere in the first commit; no file calls a
 * member of it, so it names none.
 */
public interface Element {
}
