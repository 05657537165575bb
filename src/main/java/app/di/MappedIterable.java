/*
 * Wraps a source so that every iteration goes through a fresh MappedIterator built from the
 * source's iterator and LowerCaseMapper.keySelector, which is fixed at construction.
 */
package app.di;

import app.di.L41ARcBMsZPiXKPG5QA;
import app.di.OsB907MleTqi4q9dGNuebXiYi7p9;

import java.util.Iterator;

public final class MappedIterable<T, K> implements OsB907MleTqi4q9dGNuebXiYi7p9<T> {
    public final L41ARcBMsZPiXKPG5QA<T, K> keySelector;
    public final OsB907MleTqi4q9dGNuebXiYi7p9<T> source;

    public MappedIterable(IterableSource iterable) {
        LowerCaseMapper selector = LowerCaseMapper.keySelector;
        this.source = iterable;
        this.keySelector = (L41ARcBMsZPiXKPG5QA<T, K>) selector;
    }

    @Override
    public final Iterator<T> iterator() {
        return new MappedIterator<>(this.source.iterator(), this.keySelector);
    }
}
