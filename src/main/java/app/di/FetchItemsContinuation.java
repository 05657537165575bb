/*
 * Keeps continuation state for the owner's suspending filterSuggestions. invokeSuspend stores the
 * resumed result, sets label's sign bit, and calls filterSuggestions again with this object, so
 * that call can read the saved label, items and result.
 */
package app.di;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchItemsContinuation
extends ContinuationImpl {
    public List items;
    public int label;
    public Object result;
    public final SpecificAppShortcutsItem owner;

    public FetchItemsContinuation(SpecificAppShortcutsItem owner, Continuation<? super FetchItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.suggestedItems(null, this);
    }
}
