package app;

/**
 * A search request: the query text the user typed (SearchSuggestionsProvider's query), for which
 * HomePresenter.showSearchItem shows one result.
 */
public final class SearchRequest {
    public final String query;

    public SearchRequest(String query) {
        this.query = query;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SearchRequest && query.equals(((SearchRequest) other).query);
    }

    @Override
    public int hashCode() {
        return query.hashCode();
    }

    @Override
    public String toString() {
        return "SearchRequest(query=" + query + ")";
    }
}
