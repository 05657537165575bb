package app.di;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.internal.Ref;

/**
 * The unlocked card's drag and fling (TiltParallaxController): a drag tilts the card after the finger,
 * on top of the device's tilt; on release both springs bring the card back level, with the finger's
 * speed when it was flung. A touch that does not move stays a click on the card.
 */
final class TouchHandler implements View.OnTouchListener {
    /** Finger travel in dp that changes the tilt angle by one radian (MAX_ANGLE is reached after about 157 dp). */
    private static final float DRAG_DP_PER_RADIAN = 200.0f;
    /**
     * Degrees of view rotation per radian of tilt angle near level: applyRotation turns an angle a into
     * sin(2a) * 18 degrees, whose slope at 0 is 36.
     */
    private static final float DEGREES_PER_RADIAN = 36.0f;
    /** The largest rotation applyRotation gives, in degrees. */
    private static final float MAX_ROTATION = 18.0f;

    final TiltParallaxController controller;
    /** The finger is on the card (from its down until its up or cancel). */
    final Ref.BooleanRef fullyDown;
    /** The springs were still moving when the finger came down: the finger caught the card where it was. */
    final Ref.BooleanRef moving;
    /** The finger moved past the touch slop: the card follows it. */
    final Ref.BooleanRef dragging;
    /** The last release was faster than a fling: the springs started with the finger's speed. */
    final Ref.BooleanRef flinging;
    final float density;
    final int touchSlop;
    final int minFlingVelocity;
    float downX;
    float downY;
    float startRollOffset;
    float startPitchOffset;

    TouchHandler(TiltParallaxController controller, Ref.BooleanRef fullyDown, Ref.BooleanRef moving,
                 Ref.BooleanRef dragging, Ref.BooleanRef flinging, float density) {
        this.controller = controller;
        this.fullyDown = fullyDown;
        this.moving = moving;
        this.dragging = dragging;
        this.flinging = flinging;
        this.density = density;
        ViewConfiguration configuration = ViewConfiguration.get(controller.view.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TiltParallaxController tilt = this.controller;
        VelocityTracker tracker = tilt.velocityTracker;
        // The card turns under the finger, so its own coordinates move: the speed is measured on
        // the screen's.
        MotionEvent onScreen = MotionEvent.obtain(event);
        onScreen.setLocation(event.getRawX(), event.getRawY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tracker.clear();
        }
        tracker.addMovement(onScreen);
        onScreen.recycle();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fullyDown.element = true;
                dragging.element = false;
                flinging.element = false;
                moving.element = tilt.rollSpring.isRunning() || tilt.pitchSpring.isRunning();
                // The device standing still must not recenter the card while the finger holds it.
                tilt.resetAllowed = false;
                downX = event.getRawX();
                downY = event.getRawY();
                if (moving.element) {
                    tilt.rollSpring.cancel();
                    tilt.pitchSpring.cancel();
                    // The drag goes on from the rotation the springs left the card at.
                    startRollOffset = angleOf(view.getRotationX()) - tilt.rollTarget;
                    startPitchOffset = angleOf(view.getRotationY()) - tilt.pitchTarget;
                } else {
                    startRollOffset = tilt.rollOffset;
                    startPitchOffset = tilt.pitchOffset;
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!fullyDown.element) {
                    return false;
                }
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging.element && Math.hypot(dx, dy) > touchSlop) {
                    dragging.element = true;
                    tilt.listener.performHaptic(view);
                }
                if (dragging.element || moving.element) {
                    float pixelsPerRadian = density * DRAG_DP_PER_RADIAN;
                    // A sideways drag turns the card about its vertical axis (rotationY, the pitch),
                    // a drag up or down about its horizontal one (rotationX, the roll).
                    tilt.pitchOffset = startPitchOffset + dx / pixelsPerRadian;
                    tilt.rollOffset = startRollOffset - dy / pixelsPerRadian;
                    tilt.applyRotation();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!fullyDown.element) {
                    return false;
                }
                fullyDown.element = false;
                tilt.resetAllowed = true;
                if (!dragging.element && !moving.element) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        view.performClick();
                    }
                    return true;
                }
                tracker.computeCurrentVelocity(1000, tilt.maxFlingVelocity);
                float velocityX = tracker.getXVelocity();
                float velocityY = tracker.getYVelocity();
                flinging.element = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(velocityX, velocityY) > minFlingVelocity;
                float degreesPerPixel = DEGREES_PER_RADIAN / (density * DRAG_DP_PER_RADIAN);
                tilt.pitchSpring.setStartVelocity(flinging.element ? velocityX * degreesPerPixel : 0.0f);
                tilt.rollSpring.setStartVelocity(flinging.element ? -velocityY * degreesPerPixel : 0.0f);
                tilt.recenter(view.getRotationX(), view.getRotationY());
                return true;
            }
            default:
                return fullyDown.element;
        }
    }

    /** The tilt angle that applyRotation turns into [rotation] degrees. */
    static float angleOf(float rotation) {
        float sine = Math.max(-1.0f, Math.min(1.0f, rotation / MAX_ROTATION));
        return (float) (Math.asin(sine) / 2.0);
    }
}
