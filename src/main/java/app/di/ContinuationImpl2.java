package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin's ContinuationImpl (the saved state of one call of a suspend function) under the name the
 * decompiled continuations of app.di extend.
 */
public abstract class ContinuationImpl2 extends ContinuationImpl {
    /** Any completion (ResumeStateMachine takes its caller's under the copies' name ResultCallback4). */
    @SuppressWarnings("unchecked")
    protected ContinuationImpl2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
