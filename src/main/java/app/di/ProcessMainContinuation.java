/*
 * Resumption object for FavoritesManager.applyComponentNames. Each resume records the result, sets
 * the sign bit of stateBits and calls that method again with scope, a null second argument and
 * this object.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessMainContinuation extends ContinuationImpl
{
    public FavoritesManager manager;
    public Object result;
    public final FavoritesManager scope;
    public int stateBits;
    
    public ProcessMainContinuation(final FavoritesManager scope, final Continuation<? super ProcessMainContinuation> continuation) {
        super((Continuation)continuation);
        this.scope = scope;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return FavoritesManager.applyComponentNames(this.scope, null, this);
    }
}
