package app.di;

import android.graphics.RectF;

/**
 * State of the arcade game: a ball that bounces off the side walls and between two bars (the top
 * one and the bottom one), which the player slides by scrolling the home screen. Each hit on a bar
 * scores a point; the game is over when the ball leaves past the top or the bottom. Positions are
 * in pixels, speeds in pixels per millisecond. RollingNumberView moves and draws it one frame at a
 * time.
 */
public final class GameModel {
    /** Horizontal speed at the start, in dp per millisecond. */
    private static final float START_SPEED = 0.15f;
    /** Vertical speed at the start, in dp per millisecond (downwards). */
    private static final float START_VELOCITY = 0.3f;
    /** Each hit on a bar makes the vertical speed this much faster. */
    private static final float SPEED_UP = 1.05f;

    /** Told of bar hits, wall bounces and the end of the game. */
    public interface Listener {
        /** The ball hit a bar and the score went up. */
        void onStartGame();

        /** The ball is out: the game is over. */
        void onGameOver();

        /** The ball bounced off a side wall. */
        void onFlap();
    }

    public final SuspendList<Listener> listeners = new SuspendList<>();
    public final RectF topRect = new RectF();
    public final RectF bottomRect = new RectF();
    public float density = 1.0f;
    public float trackWidth;
    public float trackHeight;
    public float radius;
    /** Longest vertical move tested at once for a hit on a bar. */
    public float stepSize = 1.0f;
    /** Width of each bar. */
    public float paddleWidth;
    public float posX;
    public float posY;
    public float speed;
    public float velocity;
    /** Points scored: one for each hit on a bar. */
    public int value;
    public boolean stopped;

    public GameModel() {
        reset();
    }

    /** Sets the speeds back to their start values; the score stays for whoever reads it last. */
    public void reset() {
        this.speed = START_SPEED * density;
        this.velocity = START_VELOCITY * density;
    }

    /** Lays the game out over a track of the given size: bars centred, ball in the upper third. */
    public void resize(float density, int width, int height) {
        this.density = density;
        this.trackWidth = width;
        this.trackHeight = height;
        this.radius = 12.0f * density;
        this.stepSize = this.radius / 2.0f;
        this.paddleWidth = width / 3.0f;
        float thickness = 8.0f * density;
        float left = (width - paddleWidth) / 2.0f;
        float topY = height * 0.1f;
        float bottomY = height * 0.9f;
        topRect.set(left, topY - thickness / 2.0f, left + paddleWidth, topY + thickness / 2.0f);
        bottomRect.set(left, bottomY - thickness / 2.0f, left + paddleWidth, bottomY + thickness / 2.0f);
        this.posX = width / 2.0f;
        this.posY = height / 3.0f;
        reset();
    }

    /**
     * Whether a ball at (x, y) touches the bar from the playing field's side: from below for the
     * top bar, from above for the bottom bar.
     */
    public static boolean isHit(RectF bar, boolean top, float x, float y, float radius) {
        if (x < bar.left - radius || x > bar.right + radius) {
            return false;
        }
        float line = bar.centerY();
        return top ? (y > line && y - radius < line) : (y < line && y + radius > line);
    }

    /**
     * The ball hit the bar centred at barCenterX: it goes back the other way, a little faster,
     * and turns sideways by how far from the bar's middle it hit. Scores a point.
     */
    public void snap(float barCenterX, boolean top) {
        float speedY = Math.abs(velocity) * SPEED_UP;
        this.velocity = top ? speedY : -speedY;
        float offset = paddleWidth > 0 ? (posX - barCenterX) / (paddleWidth / 2.0f) : 0.0f;
        this.speed = speed + offset * START_SPEED * density;
        this.value++;
        listeners.forEach(BarHit.INSTANCE);
    }

    /** Tells a listener of a hit on a bar. */
    private static final class BarHit implements kotlin.jvm.functions.Function1<Listener, kotlin.Unit> {
        static final BarHit INSTANCE = new BarHit();

        @Override
        public kotlin.Unit invoke(Listener listener) {
            listener.onStartGame();
            return kotlin.Unit.INSTANCE;
        }
    }
}
