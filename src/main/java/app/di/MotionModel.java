package app.di;

/**
 * A value moving in one dimension: its position and velocity, advanced in steps of time by the
 * force model that extends it (such as GravityForce).
 */
public abstract class MotionModel<T extends MotionModel<T>> {
    public float position;
    public float velocity;

    public MotionModel(float initialValue) {
        this.position = initialValue;
    }

    /**
     * Moves the position and velocity on by the given time.
     */
    public abstract void advance(long us);
}
