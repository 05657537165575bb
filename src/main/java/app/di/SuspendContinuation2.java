/*
 * Holds the resumption state for AudioDeviceMonitor.emitState: label, result and pendingCall carry
 * the suspended call's progress, and invokeSuspend re-enters emitState with this object.
 */
package app.di;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class SuspendContinuation2 extends ContinuationImpl {
    public int label;
    public boolean started;
    public Object result;
    public AudioDeviceMonitor pendingCall;
    public final AudioDeviceMonitor owner;

    public SuspendContinuation2(AudioDeviceMonitor audioDeviceMonitor, Continuation<? super SuspendContinuation2> resultCallback4) {
        super((Continuation) resultCallback4);
        this.owner = audioDeviceMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one
        // before emitState runs again with false.
        this.label |= Integer.MIN_VALUE;
        return AudioDeviceMonitor.emitState(owner, false, this);
    }
}
