/*
 * Holds the suspended state of PermissionManager.checkPermissionState. On resumption,
 * invokeSuspend stores the result, sets the sign bit of label, and calls checkPermissionState
 * again with this continuation and a null argument.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckPermissionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PermissionManager this$0;

    public CheckPermissionContinuation(PermissionManager permissionManager, Continuation<? super CheckPermissionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = permissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkPermissionState(null, this);
    }
}
