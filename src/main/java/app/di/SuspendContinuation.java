/*
 * Holds the resume state for DataRepository.pickReplacementOption. invokeSuspend stores the result
 * and re-enters that method with this continuation.
 */
package app.di;

import app.DataRepository;

public final class SuspendContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final DataRepository host;

    public SuspendContinuation(DataRepository host, ResultCallback4<? super SuspendContinuation> hostCount) {
        super((ResultCallback4) hostCount);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Setting the sign bit of label lets the callee tell this resumption apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.host.pickReplacementOption(null, this);
    }
}
