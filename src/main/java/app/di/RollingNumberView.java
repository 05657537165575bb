/*
 * Draws a ball moving across a track, with two rounded bars and a number inside the ball, and
 * animates it one frame at a time through Choreographer. All motion lives in the shared
 * GameModel. doFrame advances the position from speed and velocity, bounces the ball off the side
 * edges, splits vertical motion into steps to catch contact with topRect or bottomRect, and stops
 * when the ball leaves the track. onDraw only reads that state and onSizeChanged resizes it.
 * Frames keep being posted only while the state is not stopped.
 */
package app.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Choreographer;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class RollingNumberView extends View implements Choreographer.FrameCallback {

    public static final Companion Companion = new Companion();
    public final Choreographer choreographer;
    public final Paint circlePaint;
    /**
     * Timestamp of the previous frame, in nanoseconds; it starts at 0.
     */
    public long lastFrameTime;
    public final ClockSource2 fontProvider;
    public final GameModel state;
    public final Paint textPaint;
    /**
     * onDraw recomputes text size and offset only when the value's string differs from this.
     */
    public String currentText;
    /**
     * Offset from the ball's centre to the text origin: first is x, second is y.
     */
    public Pair<Float, Float> textPosition;

    public RollingNumberView(Context context, GameModel wheelState, ClockSource2 clockSource2) {
        super(context);
        this.state = wheelState;
        this.fontProvider = clockSource2;
        this.choreographer = Choreographer.getInstance();
        this.circlePaint = new Paint();
        this.textPaint = new Paint();
        this.currentText = "";
        this.textPosition = new Pair<>(0.0f, 0.0f);

        // Indices into this array are the ones read below: 0 is the fill colour, 1 the shadow
        // colour, 2 whether the wallpaper is dark.
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.onWallpaperColor, R.attr.shadowColorOnWallpaper, R.attr.isOnWallpaperDark});
        try {
            if (!ta.hasValue(0)) {
                throw new IllegalArgumentException("Attribute not defined in set.");
            }
            this.circlePaint.setColor(ta.getColor(0, 0));
            this.circlePaint.setStyle(Paint.Style.FILL);
            int shadowColor = ta.getColor(1, 0);
            // A shadow is added only when the shadow colour is not fully transparent; its radius
            // and dy come from integer resources.
            if (Color.alpha(shadowColor) > 0) {
                this.circlePaint.setShadowLayer(
                        ta.getResources().getInteger(R.integer.shadow_radius),
                        0.0f,
                        ta.getResources().getInteger(R.integer.shadow_dy),
                        shadowColor
                );
            }
            if (!ta.hasValue(2)) {
                throw new IllegalArgumentException("Attribute not defined in set.");
            }
            // -1 is opaque white and -16777216 is opaque black, so the text is light on a dark
            // wallpaper.
            this.textPaint.setColor(ta.getBoolean(2, false) ? -1 : -16777216);
            this.textPaint.setAntiAlias(true);
            this.textPaint.setTypeface(clockSource2.getFontSet().getTypeface(true, false));
        } finally {
            // Recycling in finally releases the array even when a missing attribute throws.
            ta.recycle();
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        long delta = frameTimeNanos - this.lastFrameTime;
        GameModel wheelState = this.state;
        if (!wheelState.stopped) {
            // Dividing by 1,000,000 turns nanoseconds into milliseconds, so speed and velocity are
            // per millisecond: 16,000,000 ns at speed 0.5 moves 8 units.
            float deltaX = (wheelState.speed * ((float) delta)) / 1000000.0f;
            float deltaY = (wheelState.velocity * ((float) delta)) / 1000000.0f;
            float minX = wheelState.radius;
            float maxX = wheelState.trackWidth - minX;
            float nextX = wheelState.posX + deltaX;
            Direction direction = Direction.FORWARD;
            SuspendList<GameModel.Listener> events = wheelState.listeners;
            // The ball bounces only when it is past an edge and still moving toward it, so a ball
            // already heading back is not reversed twice. The position is clamped to the edge, one
            // radius in from the side.
            if (nextX < minX && deltaX < 0.0f) {
                events.forEach(direction);
                wheelState.speed = -wheelState.speed;
                nextX = minX;
            } else if (nextX > maxX && deltaX > 0.0f) {
                events.forEach(direction);
                wheelState.speed = -wheelState.speed;
                nextX = maxX;
            }
            wheelState.posX = nextX;
            // Vertical motion is split into steps no longer than stepSize, so a fast ball cannot
            // pass through a bar in one frame: deltaY 25 with stepSize 10 gives 3 steps of about
            // 8.33. With deltaY 0 there are no steps, so the NaN quotient below is never used.
            int steps = (int) ((float) Math.ceil(Math.abs(deltaY) / wheelState.stepSize));
            float stepY = deltaY / ((float) steps);
            int n = 0;
            while (n < steps) {
                wheelState.posY += stepY;
                RectF rectF = wheelState.topRect;
                // On contact the ball is placed one radius below the top bar's centre line, or one
                // radius above the bottom bar's, and snapped to that bar's centre x. The loop ends
                // at the first hit.
                if (GameModel.isHit(rectF, true, wheelState.posX, wheelState.posY, wheelState.radius)) {
                    wheelState.posY = rectF.centerY() + wheelState.radius;
                    wheelState.snap(rectF.centerX(), true);
                    break;
                }
                RectF rectF2 = wheelState.bottomRect;
                if (GameModel.isHit(rectF2, false, wheelState.posX, wheelState.posY, wheelState.radius)) {
                    wheelState.posY = rectF2.centerY() - wheelState.radius;
                    wheelState.snap(rectF2.centerX(), false);
                    break;
                }
                n++;
            }
            float posY = wheelState.posY;
            // Going more than a radius past the top or bottom resets the state, parks the ball at
            // the horizontal middle and one third of the height, marks it stopped and reports
            // StopReason.BOUNDARY.
            if (posY < (-wheelState.radius) || posY > wheelState.trackHeight + wheelState.radius) {
                wheelState.reset();
                wheelState.posX = wheelState.trackWidth / 2.0f;
                wheelState.posY = wheelState.trackHeight / 3.0f;
                wheelState.stopped = true;
                wheelState.listeners.forEach(StopReason.BOUNDARY);
            }
        }
        // The view redraws on every frame but schedules the next frame only while moving, so a
        // stopped state ends the loop until another callback is posted.
        this.lastFrameTime = frameTimeNanos;
        invalidate();
        if (!wheelState.stopped) {
            this.choreographer.postFrameCallback(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the callback stops frames from arriving for a detached view.
        this.choreographer.removeFrameCallback(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        GameModel wheelState = this.state;
        // Nothing is drawn once the state is stopped.
        if (wheelState.stopped) {
            return;
        }
        RectF rectF = wheelState.topRect;
        RectF rectF2 = wheelState.bottomRect;
        canvas.drawRoundRect(rectF, rectF.height() / 2.0f, rectF.height() / 2.0f, this.circlePaint);
        canvas.drawRoundRect(rectF2, rectF2.height() / 2.0f, rectF2.height() / 2.0f, this.circlePaint);
        canvas.drawCircle(wheelState.posX, wheelState.posY, wheelState.radius, this.circlePaint);
        int value = wheelState.value;
        float posX = wheelState.posX;
        float posY = wheelState.posY;
        float radius = wheelState.radius;
        String valueOf = String.valueOf(value);
        if (!Intrinsics.areEqual(valueOf, this.currentText)) {
            this.currentText = valueOf;
            // Text starts at 80% of the diameter. If the measured width is larger, the size is
            // scaled so the width fits: radius 20 gives 32, and a width of 48 scales the size to
            // about 21.3.
            float textSize = (radius * 2.0f) * 0.8f;
            this.textPaint.setTextSize(textSize);
            float measureText = this.textPaint.measureText(valueOf);
            if (measureText > textSize) {
                this.textPaint.setTextSize((textSize / measureText) * this.textPaint.getTextSize());
                measureText = textSize;
            }
            Rect rect = new Rect();
            this.textPaint.getTextBounds(valueOf, 0, valueOf.length(), rect);
            // These offsets centre the text on the ball: x moves left by half the width, and y is
            // half the bounds height minus the part below the baseline.
            this.textPosition = new Pair<>(
                    -(measureText / 2.0f),
                    (rect.height() / 2.0f) - rect.bottom
            );
        }
        canvas.drawText(valueOf, posX + ((Number) this.textPosition.getFirst()).floatValue(),
                posY + ((Number) this.textPosition.getSecond()).floatValue(), this.textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.state.resize(getResources().getDisplayMetrics().density, w, h);
    }

    public static final class Companion {
    }
}
