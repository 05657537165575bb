package app.di;

import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Coroutine body that resolves an activity icon and wraps it through the drawable cache; each run
 * gets a fresh instance via create.
 */
public final class IconLoader extends SuspendLambda implements Function2 {
    public final CacheStore4 iconCache;
    public final ActivityIconRequest iconSource;
    public final CoroutineScopeHolder iconKey;

    public IconLoader(ActivityIconRequest iconSource, CoroutineScopeHolder iconKey, CacheStore4 iconCache, ResultCallback4 resultCallback4) {
        super(2, resultCallback4);
        this.iconSource = iconSource;
        this.iconKey = iconKey;
        this.iconCache = iconCache;
    }

    @Override
    public final ResultCallback4 create(Object obj, ResultCallback4 resultCallback4) {
        return new IconLoader(this.iconSource, this.iconKey, this.iconCache, resultCallback4);
    }

    @Override // app.di.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IconLoader) create((CoroutineScope3) obj, (ResultCallback4) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so a failed prior step never reaches
        // the icon lookup.
        ResultChecks.throwIfFailed(obj);
        Drawable resolveIcon = this.iconSource.resolveIcon(this.iconKey);
        // No icon resolved means a null result, and nothing is wrapped or cached.
        if (resolveIcon == null) {
            return null;
        }
        return this.iconCache.getDrawableCache().wrapDrawable(resolveIcon, null, false);
    }
}
