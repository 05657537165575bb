/*
 * Resumes collectSubtitles from the owning repository, storing the resumed result and label on
 * this object between suspensions.
 */
package app.di;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AppSearchRepository owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering collectSubtitles with this continuation and
        // a null first argument, so that call can tell a resumption from a fresh start.
        label = label | 0x80000000;
        return owner.collectSubtitles(null, this);
    }

    public ContinuationImpl(AppSearchRepository appSearchRepository, Continuation<? super ContinuationImpl> resultCallback4) {
        super((Continuation) resultCallback4);
        owner = appSearchRepository;
    }
}
