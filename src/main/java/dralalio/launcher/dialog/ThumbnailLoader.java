/*
 * Loads a drawable from a fixed resource id as a suspend function of an item, a context and a
 * continuation, wrapping it in a ThumbnailResult with a constant second value.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dralalio.launcher.dialog.ThumbnailResult;

public final class ThumbnailLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Context context;
    public final int resId;

    public ThumbnailLoader(int resId, Continuation<? super ThumbnailLoader> continuation) {
        super(3, (Continuation) continuation);
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object itemObject, Object contextObject, Object continuationObject) {
        ImagePickerItem item = (ImagePickerItem) itemObject;
        Context context = (Context) contextObject;
        Continuation continuation = (Continuation) continuationObject;
        // A fresh instance per call holds that call's context, so the shared instance's context
        // field is never written and concurrent calls do not overwrite each other.
        ThumbnailLoader loader = new ThumbnailLoader(resId, continuation);
        loader.context = context;
        // The body never suspends, so the result is returned directly rather than through the
        // continuation.
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        return new ThumbnailResult(drawable, 0.6666667f);
    }
}
