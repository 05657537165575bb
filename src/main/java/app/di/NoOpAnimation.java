package app.di;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A changelog entry's default view modifier: leaves the animation view as the layout made it.
 */
public final class NoOpAnimation extends Lambda<Unit> implements Function1<LottieAnimationView, Unit> {
    public static final NoOpAnimation INSTANCE = new NoOpAnimation();

    public NoOpAnimation() {
        super(1);
    }

    @Override
    public final Unit invoke(LottieAnimationView view) {
        return Unit.INSTANCE;
    }
}
