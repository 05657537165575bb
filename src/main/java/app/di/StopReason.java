package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells a game listener that the game stopped: BOUNDARY is the ball leaving past the top or the
 * bottom of the track.
 */
public final class StopReason implements Function1<GameModel.Listener, Unit> {
    public static final StopReason BOUNDARY = new StopReason();

    private StopReason() {
    }

    @Override
    public Unit invoke(GameModel.Listener listener) {
        listener.onGameOver();
        return Unit.INSTANCE;
    }
}
