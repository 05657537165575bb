/*
 * Resumption object for RealImageLoader.executeMain. Each resume stores the incoming result, sets
 * the sign bit of stateBits and calls executeMain again with null as its second argument and this
 * object as the continuation. Nothing in this class writes the bitmap, request, delegate, listener
 * or loader fields.
 */
package app.di;

import android.graphics.Bitmap;

import coil.request.RequestDelegate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = { 169, 180, 184 }, m = "executeMain")
public final class ExecuteMainContinuation extends ContinuationImpl
{
    public Bitmap bitmap;
    public ImageLoadRequest loadRequest;
    public RequestDelegate requestDelegate;
    public ImageLoadListener loadListener;
    public RealImageLoader loader;
    public Object result;
    public int stateBits;
    public final RealImageLoader this$0;
    
    public ExecuteMainContinuation(final RealImageLoader imageLoader, final Continuation<? super ExecuteMainContinuation> continuation) {
        super((Continuation)continuation);
        this.this$0 = imageLoader;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR sets only the sign bit and leaves the lower bits of stateBits unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        return RealImageLoader.executeMain(this.this$0, null, this);
    }
}
