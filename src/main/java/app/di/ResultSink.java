package app.di;

/**
 * What a BooleanElement's value belongs to (its descriptor). Declared nowhere in the first commit; no file
 * reads a member of it, so it names none.
 */
public final class ResultSink {
}
