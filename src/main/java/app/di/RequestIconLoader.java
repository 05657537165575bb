/*
 * Coroutine body that looks up an icon for a key through an ActivityIconRequest and, when one is
 * found, wraps it through the cache store's drawable cache. invoke builds a fresh copy through
 * create with the new continuation and runs it at once, so each call carries the same source, key
 * and cache.
 */
package app.di;

import android.graphics.drawable.Drawable;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RequestIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheStore4 iconCache;
    public final ActivityIconRequest iconSource;
    public final CoroutineScopeHolder iconKey;

    public RequestIconLoader(ActivityIconRequest iconSource, CoroutineScopeHolder iconKey, CacheStore4 iconCache, Continuation resultCallback4) {
        super(2, resultCallback4);
        this.iconSource = iconSource;
        this.iconKey = iconKey;
        this.iconCache = iconCache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> resultCallback4) {
        return new RequestIconLoader(this.iconSource, this.iconKey, this.iconCache, resultCallback4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestIconLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the resumed result before any work is done.
        ResultKt.throwOnFailure(obj);
        Drawable resolveIcon = this.iconSource.resolveIcon(this.iconKey);
        // With no icon the coroutine completes with null instead of a wrapped drawable.
        if (resolveIcon == null) {
            return null;
        }
        return this.iconCache.getDrawableCache().wrapDrawable(resolveIcon, null, false);
    }
}
