/*
 * Continuation object for the suspending runShortcutAfterDelay. Resuming stores the result, marks
 * the label and calls the function again with this object, which carries its saved fields.
 */
package app.di;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ShortcutActionHandler source;
    public Object value, lock;
    public ShortcutActionHandler owner;

    public SuspendContinuation3(final ShortcutActionHandler source, Continuation<? super SuspendContinuation3> continuation) {
        super((Continuation) continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit makes the label negative, so label 1 becomes Integer.MIN_VALUE + 1
        // while its low bits stay readable.
        this.label |= Integer.MIN_VALUE;
        return ShortcutActionHandler.runShortcutAfterDelay(this.source, null, null, this);
    }
}
