/*
 * Suspend lambda taking an `ImagePickerItem`, a `Context` and a continuation that builds a
 * `BadgeDrawable`. It uses the drawable resource `$resId`, coloured by the pair the item's
 * `GradientColorCache` gives for `$dimensionType`. `invoke` copies the lambda, stores the item and
 * context in the copy's fields and runs `invokeSuspend` right away. There is no suspension point,
 * so the drawable is returned directly.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.di.BadgeDrawable;
import androidx.appcompat.content.res.AppCompatResources;
import app.di.GradientColorCache;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class IconItemLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int $dimensionType;
    public final int $resId;
    public ImagePickerItem L$0;
    public Context context;

    public IconItemLoader(int $resId, int $dimensionType, Continuation<? super IconItemLoader> $completion) {
        super(3, (Continuation) $completion);
        this.$resId = $resId;
        this.$dimensionType = $dimensionType;
    }

    @Override
    public final Object invoke(Object $this$build, Object it, Object $completion) {
        ImagePickerItem imagePickerItem = (ImagePickerItem) $this$build;
        Context context2 = (Context) it;
        Continuation completion = (Continuation) $completion;
        // A fresh instance per call keeps `L$0` and `context` from being shared between calls made
        // with different items.
        IconItemLoader $completion2 = new IconItemLoader($resId, $dimensionType, completion);
        $completion2.L$0 = imagePickerItem;
        $completion2.context = context2;
        return $completion2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; on the normal path it is `Unit` and
        // nothing happens.
        ResultKt.throwOnFailure(result);
        ImagePickerItem imagePickerItem = this.L$0;
        Context context2 = this.context;
        Drawable iconSrc = AppCompatResources.getDrawable(context2, $resId);
        // `adapterLazy` builds the colour cache on first access and reuses it on later calls for
        // the same item.
        return new BadgeDrawable(context2, iconSrc,
                ((GradientColorCache) imagePickerItem.adapterLazy.getValue()).getColorPair(context2, $dimensionType));
    }
}
