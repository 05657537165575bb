package app.di;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The order SearchEngineCatalog lists its keyword engines in: by their keyword (".i", ".kb", ".t",
 * ".w", ".yt"; the one thing an engine keeps that needs no Context to compare).
 */
public final class EngineComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return ComparisonsKt.compareValues(((SearchEngine) a).keyPrefix, ((SearchEngine) b).keyPrefix);
    }
}
