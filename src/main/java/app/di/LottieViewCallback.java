/*
 * Unary callback that takes a LottieAnimationView and returns the unit value; any other argument
 * type fails the cast with ClassCastException.
 */
package app.di;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieViewCallback extends LambdaBase implements UnaryFunction {
    public static final LottieViewCallback INSTANCE = new LottieViewCallback();

    public LottieViewCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) o;
        return UnitValue.INSTANCE;
    }


}
