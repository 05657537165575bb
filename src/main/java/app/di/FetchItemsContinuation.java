/*
 * Keeps continuation state for the owner's suspending filterSuggestions. invokeSuspend stores the
 * resumed result, sets label's sign bit, and calls filterSuggestions again with this object, so
 * that call can read the saved label, items and result.
 */
package app.di;

import java.util.List;

public final class FetchItemsContinuation
extends BaseContinuation {
    public List items;
    public int label;
    public Object result;
    public final SpecificAppShortcutsItem owner;

    public FetchItemsContinuation(SpecificAppShortcutsItem owner, Resumable<? super FetchItemsContinuation> continuation) {
        super((Resumable) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterSuggestions(null, this);
    }
}
