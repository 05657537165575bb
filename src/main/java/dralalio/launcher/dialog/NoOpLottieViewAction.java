/*
 * Accepts a LottieAnimationView and returns Unit without touching it; the shared INSTANCE fits the
 * configure parameter of AnimateLottieAction when no setup is wanted.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import com.airbnb.lottie.LottieAnimationView;

public final class NoOpLottieViewAction extends Lambda implements Function1 {
    public static final NoOpLottieViewAction INSTANCE = new NoOpLottieViewAction();

    public NoOpLottieViewAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LottieAnimationView it = (LottieAnimationView) o;
        return Unit.INSTANCE;
    }
}
