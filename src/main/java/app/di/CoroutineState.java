/*
 * Holds the suspended state of IconLoader.resetCustomIcons. On resumption it stores the incoming
 * result, sets the top bit of label and calls resetCustomIcons again with itself as the
 * continuation.
 */
package app.di;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public int label;
    public Collection collection;
    public Object result;
    public final IconLoader source;
    public IconLoader target;

    public CoroutineState(IconLoader source, Continuation<? super CoroutineState> completion) {
        super((Continuation) completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.source.resetCustomIcons(null, this);
    }
}
