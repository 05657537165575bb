package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells a game listener that the ball bounced off a side wall; RollingNumberView hands FORWARD
 * to the model's listeners at each bounce.
 */
public final class Direction implements Function1<GameModel.Listener, Unit> {
    public static final Direction FORWARD = new Direction();

    private Direction() {
    }

    @Override
    public Unit invoke(GameModel.Listener listener) {
        listener.onFlap();
        return Unit.INSTANCE;
    }
}
