/*
 * Tilts a view in step with the device's game rotation vector sensor and springs it back to rest.
 * Each sensor event becomes a rotation matrix. Its angle change from the previous matrix is
 * subtracted from the roll and pitch targets, and applyRotation maps target plus offset onto the
 * view's X and Y rotation. Once the device has been still past the idle deadline, recenter clears
 * all state and starts both springs. The paused flag then blocks sensor handling until
 * onAnimationEnd sees both springs stopped. enable and disable register and unregister the sensor
 * listener.
 */
package app.di;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import dralalio.launcher.ui.LauncherBaseActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Ref;

public final class TiltParallaxController implements SensorEventListener, DynamicAnimation.OnAnimationEndListener {
    /**
     * Bound, in radians, on target plus offset before applyRotation turns them into degrees.
     */
    private static final float MAX_ANGLE = 0.7853981633974483f;
    /**
     * Each moving event moves idleDeadline this far (100 ms) past its timestamp. Stillness
     * triggers a recenter only after that deadline.
     */
    private static final long IDLE_MOTION_TIMEOUT_NS = 100_000_000L;

    public static final Companion Companion = new Companion();

    public final View view;
    public final HapticSettings listener;
    public final SensorManager sensorManager;
    public final Sensor rotationSensor;
    public final float[] rotationMatrix;
    public final float[] angleChange;
    public final float[] previousMatrix;
    public final SpringAnimation pitchSpring;
    public final SpringAnimation rollSpring;
    /**
     * Set by recenter and cleared by onAnimationEnd. While it is true, onSensorChanged ignores
     * every event.
     */
    public boolean paused;
    public float rollOffset;
    public float pitchOffset;
    public float rollTarget;
    public float pitchTarget;
    /**
     * Sensor time in nanoseconds of the last accepted event. A value of 0 means no baseline yet.
     */
    public long lastTimestamp;
    /**
     * A value of -1 means no deadline is armed. recenter sets it back to -1, so one still spell
     * triggers at most one recenter.
     */
    public long idleDeadline;
    /**
     * Must be true for an idle recenter to run.
     */
    public boolean resetAllowed;
    public boolean isEnabled;
    public VelocityTracker velocityTracker;
    public final float maxFlingVelocity;

    @SuppressLint("ClickableViewAccessibility")
    public TiltParallaxController(LauncherBaseActivity context, View targetView, HapticSettings haptic) {
        super();
        this.view = targetView;
        this.listener = haptic;
        Object sysService = ContextCompat.getSystemService(context, SensorManager.class);
        // getSystemService returns null when the service is absent, and nothing here works without
        // it, so construction fails.
        if (sysService == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.sensorManager = (SensorManager) sysService;
        // 15 is the game rotation vector sensor
        this.rotationSensor = this.sensorManager.getDefaultSensor(15);
        // Buffers for getRotationMatrixFromVector and getAngleChange: two 3x3 matrices and three
        // angle deltas in radians.
        this.rotationMatrix = new float[9];
        this.angleChange = new float[3];
        this.previousMatrix = new float[9];
        this.idleDeadline = -1L;
        this.resetAllowed = true;
        this.velocityTracker = VelocityTracker.obtain();
        // One spring force with final position 0 is shared by both animations, so both settle at
        // zero rotation with the same damping and stiffness.
        SpringForce spring = new SpringForce(0.0f);
        spring.setDampingRatio(0.3f);
        spring.setStiffness(200.0f);
        SpringAnimation pitch = new SpringAnimation(targetView, DynamicAnimation.ROTATION_Y);
        pitch.setSpring(spring);
        pitch.addEndListener(this);
        // Limits rotation to ±25 degrees, which is above the 18 degrees (0.1 × 180) that
        // applyRotation can produce.
        pitch.setMinValue(-25.0f);
        pitch.setMaxValue(25.0f);
        this.pitchSpring = pitch;
        SpringAnimation roll = new SpringAnimation(targetView, DynamicAnimation.ROTATION_X);
        roll.setSpring(spring);
        roll.addEndListener(this);
        roll.setMinValue(-25.0f);
        roll.setMaxValue(25.0f);
        this.rollSpring = roll;
        // These shared flags, the display density and this controller are handed to the touch
        // handler.
        Ref.BooleanRef fullyDown = new Ref.BooleanRef();
        Ref.BooleanRef moving = new Ref.BooleanRef();
        Ref.BooleanRef dragging = new Ref.BooleanRef();
        Ref.BooleanRef flinging = new Ref.BooleanRef();
        float density = context.getResources().getDisplayMetrics().density;
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        targetView.setOnTouchListener(new TouchHandler(this, fullyDown, moving, dragging, flinging, density));
    }

    /**
     * Zeroes the targets, offsets and history matrix, then springs the view from the given roll
     * and pitch to zero. paused stays true until both springs end, so sensor deltas cannot fight
     * the animation.
     */
    public final void recenter(float roll, float pitch) {
        rollOffset = 0.0f;
        pitchOffset = 0.0f;
        rollTarget = 0.0f;
        pitchTarget = 0.0f;
        Arrays.fill(previousMatrix, 0.0f);
        pitchSpring.setStartValue(pitch);
        rollSpring.setStartValue(roll);
        pitchSpring.start();
        rollSpring.start();
        idleDeadline = -1L;
        paused = true;
    }

    /**
     * Starts following the device's tilt (the unlocked card while it is on screen). Without a game
     * rotation vector sensor the card stays still.
     */
    public final void enable() {
        // The guard keeps the listener from being registered twice.
        if (isEnabled) return;
        isEnabled = true;
        // The first event after a start only sets the baseline (see onSensorChanged).
        lastTimestamp = 0L;
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Stops following the tilt; the card keeps its last rotation. */
    public final void disable() {
        if (!isEnabled) return;
        isEnabled = false;
        sensorManager.unregisterListener(this);
    }

    public final void applyRotation() {
        // Example: a target of 0.15 plus an offset of 0.05 gives 0.2 rad, and sin(0.4) ≈ 0.389
        // times 0.1 and 180 gives about 7 degrees.
        float clampedRoll = CursorUtil.clamp(rollTarget + rollOffset, -MAX_ANGLE, MAX_ANGLE);
        float clampedPitch = CursorUtil.clamp(pitchTarget + pitchOffset, -MAX_ANGLE, MAX_ANGLE);
        double scale = 180;
        view.setRotationX((float) (Math.sin(clampedRoll * 2.0) * 0.1 * scale));
        view.setRotationY((float) (Math.sin(clampedPitch * 2.0) * 0.1 * scale));
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation spring, boolean canceled, float value, float velocity) {
        // Runs once per spring, so sensor handling resumes only after the later of the two ends.
        if (!rollSpring.isRunning() && !pitchSpring.isRunning()) {
            paused = false;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Events from any other sensor type are ignored.
        if (!paused && event != null && event.sensor.getType() == 15) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getAngleChange(angleChange, rotationMatrix, previousMatrix);
            // The current matrix becomes the reference for the next event's angle change.
            System.arraycopy(rotationMatrix, 0, previousMatrix, 0, rotationMatrix.length - 0);
            // Angular speed in radians per nanosecond, taken from the changes at indices 1 and 2.
            // Example: 0.001 rad over 20,000,000 ns is 5e-11, below the 2e-10 threshold, so the
            // device counts as still.
            double velocity = Math.hypot(angleChange[1], angleChange[2]) / Math.abs(event.timestamp - lastTimestamp);
            // First event after enable: if the changes at indices 0 and 1 are both zero, the
            // baseline stays unset and the next event tries again. Otherwise this timestamp
            // becomes the baseline, and the event itself is not applied.
            if (lastTimestamp == 0L) {
                if (angleChange[0] == 0.0f && angleChange[1] == 0.0f) {
                    return;
                }
                lastTimestamp = event.timestamp;
                return;
            }
            lastTimestamp = event.timestamp;
            if (velocity < 2.0E-10) {
                // Device is still: recenter once the idle deadline has passed.
                if (idleDeadline == -1L || idleDeadline >= event.timestamp || !resetAllowed) {
                    return;
                }
                recenter(0.0f, 0.0f);
                return;
            }
            // Every moving event pushes the idle deadline forward, so recentering waits for a full
            // quiet interval.
            idleDeadline = event.timestamp + IDLE_MOTION_TIMEOUT_NS;
            // Targets accumulate the negated deltas, and applyRotation redraws the view from them.
            rollTarget -= angleChange[1];
            pitchTarget -= angleChange[2];
            applyRotation();
        }
    }

    public static final class Companion {
    }
}
