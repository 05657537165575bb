package app.di;

public final class DebounceSuggestContinuation extends ContinuationImpl2 {
    public String key;
    public String name;
    public SearchSuggestionsProvider source;
    public int state;
    public final SearchSuggestionsProvider owner;
    public Object result;

    public DebounceSuggestContinuation(SearchSuggestionsProvider owner, ResultCallback4<? super DebounceSuggestContinuation> continuation) {
        super((ResultCallback4) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SearchSuggestionsProvider.debounceSuggest(this.owner, null, null, this);
    }
}
