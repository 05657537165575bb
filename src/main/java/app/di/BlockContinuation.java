/*
 * Holds the suspended state of queryProductDetails: its label, its last result and the locals
 * saved across suspensions. invokeSuspend stores the result, sets the label's high bit and
 * re-enters queryProductDetails with this object.
 */
package app.di;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import java.util.Iterator;

public final class BlockContinuation extends ContinuationImpl2 {
    public final BillingClientImpl block;
    public BillingClientImpl cachedBlock;
    public Collection collection;
    public Iterator iterator;
    public int label;
    public Object result;

    public BlockContinuation(BillingClientImpl $this, Continuation<? super BlockContinuation> resultCallback4) {
        super((Continuation) resultCallback4);
        this.block = $this;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit lets the re-entered method tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.block.queryProductDetails(null, this);
    }
}
