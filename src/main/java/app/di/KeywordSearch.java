/*
 * Immutable value pairing a search engine with a query string; equality, hashing and the text form
 * all depend on both fields.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordSearch {

    public final SearchEngine searchEngine;

    public final String query;

    public KeywordSearch(SearchEngine searchEngine, String query) {
        this.searchEngine = searchEngine;
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordSearch)) {
            return false;
        }
        KeywordSearch keywordSearch = (KeywordSearch) obj;
        SearchEngine otherSearchEngine = keywordSearch.searchEngine;
        // Intrinsics.areEqual treats two nulls as equal, but hashCode dereferences both fields, so
        // they are expected non-null.
        if (!Intrinsics.areEqual(this.searchEngine, otherSearchEngine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, keywordSearch.query)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with a 31 multiplier, e.g. engine hash 2 and query hash 5 give
        // 2*31+5 = 67.
        int hash = this.searchEngine.hashCode() * 31;
        return this.query.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The helper receives the query and the closing parenthesis to finish the text.
        return StringBuilders.appendAndClose(new StringBuilder("KeywordSearch(searchEngine=")
                .append(this.searchEngine).append(", query="), this.query, ')');
    }
}
