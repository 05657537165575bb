/*
 * Saves the suspended state of SearchSuggestionsProvider.awaitSuggestionDebounce so the coroutine
 * can resume it later; the public fields keep its locals and the resume value across suspension.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DebounceSuggestContinuation extends ContinuationImpl {
    public String key;
    public String name;
    public SearchSuggestionsProvider source;
    public int state;
    public final SearchSuggestionsProvider owner;
    public Object result;

    public DebounceSuggestContinuation(SearchSuggestionsProvider owner, Continuation<? super DebounceSuggestContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so the callee reads its saved
        // state from this object; that is why both arguments are null.
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitSuggestionDebounce(null, null, this);
    }
}
