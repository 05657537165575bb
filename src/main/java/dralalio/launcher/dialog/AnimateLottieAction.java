/*
 * A two-argument callback that takes a SimpleSheetDialog and its sheet View, then launches an
 * AnimationCoroutine on the dialog's workScope with the stored resource id, configure callback,
 * and autoPlay and loop flags. invoke returns Unit as soon as the coroutine is launched, so the
 * animation setup finishes after the caller has moved on.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimateLottieAction extends Lambda implements Function2 {
    public final boolean autoPlay;
    public final boolean loop;
    public final Function1<LottieAnimationView, Unit> configure;
    public final int animationRes;

    public AnimateLottieAction(int animationRes, Function1 configure, boolean autoPlay, boolean loop) {
        // Arity 2 matches the dialog and view arguments that invoke casts.
        super(2);
        this.autoPlay = autoPlay;
        this.loop = loop;
        this.configure = configure;
        this.animationRes = animationRes;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) o;
        View sheetView = (View) o1;
        // Runs the animation setup on the dialog's work scope
        BuildersKt.launch(dialog.workScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AnimationCoroutine(autoPlay, sheetView, loop, configure,
                animationRes));
        return Unit.INSTANCE;
    }
}
