/*
 * Holds the suspended state of EngineInterceptor.execute between resumptions. The L$ fields keep
 * values across suspension points, label records where execution stopped, and result carries the
 * value it resumes with. invokeSuspend hands this object back to execute.
 */
package app.di;

@CoroutineDebugInfo(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {122, 126, 144}, m = "execute")
public final class EngineInterceptorExecuteContinuation extends ContinuationImpl2 {
    public EngineValue L$0;
    public EngineValue L$1;
    public EngineValue L$2;
    public Object L$3;
    public EngineValue L$4;
    public EngineData L$5;
    public Object L$6;
    public EngineInterceptor L$7;
    public int label;
    public Object result;
    public final EngineInterceptor this$0;

    public EngineInterceptorExecuteContinuation(EngineInterceptor engineInterceptor, ResultCallback4<? super EngineInterceptorExecuteContinuation> continuation) {
        super((ResultCallback4) continuation);
        this.this$0 = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells execute to resume from this continuation
        this.label |= Integer.MIN_VALUE;
        return EngineInterceptor.execute(this.this$0, null, null, null, null, this);
    }
}
