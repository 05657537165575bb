package app.di;

// Moves a value under constant gravity, keeping it between zero and a maximum.
public final class GravityForce extends MotionModel<GravityForce> {
    public final float gravity;
    public final float maxValue = Float.MAX_VALUE;

    public GravityForce(float initialValue, float gravity) {
        super(initialValue);
        this.gravity = gravity;
        if (!(gravity > 0)) {
            throw new IllegalStateException("Gravity must be greater than zero".toString());
        }
    }

    @Override
    public final void advance(long us) {
        position = position + (velocity * us) / 1000;
        velocity -= (us * gravity) / 1000;

        // Clamp the position to [0, maxValue]; at the top the velocity is stopped.
        if (position > maxValue) {
            position = maxValue;
            velocity = 0.0f;
        } else if (position < 0) {
            position = 0.0f;
        }
    }
}
