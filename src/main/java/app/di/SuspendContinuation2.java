package app.di;

public final class SuspendContinuation2 extends ContinuationImpl2 {
    public int label;
    public boolean started;
    public Object result;
    public AudioDeviceMonitor pendingCall;
    public final AudioDeviceMonitor owner;

    public SuspendContinuation2(AudioDeviceMonitor audioDeviceMonitor, ResultCallback4<? super SuspendContinuation2> resultCallback4) {
        super((ResultCallback4) resultCallback4);
        this.owner = audioDeviceMonitor;
    }

    /**
     * Stores the resumed value and sets the sign bit of label, marking this frame as resumed
     * before emitState is called again with the same continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes with the first argument fixed to false, whatever value the first call used.
        return AudioDeviceMonitor.emitState(owner, false, this);
    }
}
