/*
 * Unary callback that takes a LottieAnimationView and returns the unit value; any other argument
 * type fails the cast with ClassCastException.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieViewCallback extends Lambda implements Function1 {
    public static final LottieViewCallback INSTANCE = new LottieViewCallback();

    public LottieViewCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) o;
        return Unit.INSTANCE;
    }


}
