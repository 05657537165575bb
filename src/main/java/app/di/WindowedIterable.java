/*
 * A lazy sequence that can also be cut to a leading count or skip an offset.
 */
package app.di;

public interface WindowedIterable<T> extends LazySequence<T> {
    LazySequence<T> limitItems(int count);
    LazySequence<T> skipItems(int count);
}
