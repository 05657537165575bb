/*
 * A deferred computation that, when run, asks the dispatcher's scheduler to dispatch the stored
 * continuation at the next index (index + 1), then yields null.
 */
package app.di;

public final class ResumeTask implements AsyncRunner.Computation {
    public final Dispatcher dispatcher;
    public final TransportContext continuation;
    public final int index;

    public ResumeTask(Dispatcher dispatcher, TransportContext transportContext, int i) {
        this.dispatcher = dispatcher;
        this.continuation = transportContext;
        this.index = i;
    }

    @Override 
    public final Object compute() {
        this.dispatcher.scheduler.dispatch(this.continuation, this.index + 1);

        return null;
    }
}
