package app.di;

/**
 * Resumes collectSubtitles on the owner after suspension.
 */
public final class ContinuationImpl extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final AppSearchRepository owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this continuation as resumed, so collectSubtitles reuses it
        // instead of starting over.
        label = label | 0x80000000;
        return owner.collectSubtitles(null, this);
    }

    public ContinuationImpl(AppSearchRepository appSearchRepository, ResultCallback4<? super ContinuationImpl> resultCallback4) {
        super(resultCallback4);
        owner = appSearchRepository;
    }
}
