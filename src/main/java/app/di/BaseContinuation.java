package app.di;

import kotlin.coroutines.Continuation;

/**
 * kotlin's ContinuationImpl (the saved state of one call of a suspend function) under the name DialogContinuation
 * extends: the continuation it resumes when the call ends.
 */
public abstract class BaseContinuation extends ContinuationImpl2 {
    protected BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
