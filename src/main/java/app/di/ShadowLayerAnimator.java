/*
 * Drives a target's shadow from five animated values: color, alpha, angle, distance and radius.
 * Each value is created from ShadowAnimations, registered with the registry and observed by this
 * object, so any change marks the shadow dirty and notifies the outer listener. applyShadow
 * recomputes and pushes the shadow layer only while it is dirty, turning the angle and distance
 * into an x and y offset.
 */
package app.di;

import android.graphics.Color;

public final class ShadowLayerAnimator implements AnimatedValue.Listener {
    public final FloatAnimation radiusAnim;
    public final FloatAnimation alphaAnim;
    public final FloatAnimation distanceAnim;
    public final FloatAnimation angleAnim;
    public final ColorAnimation colorAnim;
    public final AnimatedValue.Listener listener;
    /**
     * Starts true so that the first applyShadow call always applies.
     */
    public boolean needsUpdate = true;
    public ShadowLayerAnimator(
            AnimatedValue.Listener listener,
            AnimationRegistry registry,
            ShadowAnimations shadows) {
        this.listener = listener;
        AnimatedValue<Integer, Integer> water = shadows.color.create();
        this.colorAnim = (ColorAnimation) water;
        water.addListener(this);
        registry.register(water);

        AnimatedValue<Float, Float> water2 = shadows.alpha.create();
        this.alphaAnim = (FloatAnimation) water2;
        water2 .addListener(this);
        registry.register(water2);

        AnimatedValue<Float, Float> water3 = shadows.angle.create();
        this.angleAnim = (FloatAnimation) water3;
        water3 .addListener(this);
        registry.register(water3);

        AnimatedValue<Float, Float> water4 = shadows.distance.create();
        this.distanceAnim = (FloatAnimation) water4;
        water4 .addListener(this);
        registry.register(water4);

        AnimatedValue<Float, Float> water5 = shadows.radius.create();
        this.radiusAnim = (FloatAnimation) water5;
        water5 .addListener(this);
        registry.register(water5);
    }
    public final void setAlphaMapper(ValueMapper water) {
        AnimatedValue water2 = alphaAnim;
        // A null mapper clears the alpha mapping; any other mapper has its output scaled through
        // AlphaPercentMapper.
        if (water == null) {
            water2.setMapper(null);
            return;
        }

        water2.setMapper(new AlphaPercentMapper(water));
    }
    public final void applyShadow(ShadowTarget water) {
        if (!needsUpdate)
            return;

        // Cleared before the values are read, so a change that arrives afterwards sets it again.
        needsUpdate = false;

        // degrees to radians
        double angle = (double) ((Float) angleAnim.getValue()).floatValue() * 0.017453292519943295d;
        float distance = ((Float) distanceAnim.getValue()).floatValue();

        // Angle 0 points up: cos(pi + angle) equals -cos(angle), so 0 degrees at distance 10 gives
        // dx 0 and dy -10, while 90 degrees gives dx 10 and dy about 0.
        float dx = (float) Math.sin(angle) * distance;
        float dy = (float) Math.cos(3.141592653589793d + angle) * distance;

        int color = (Integer) colorAnim.getValue();
        // The animated alpha replaces the color's own alpha after rounding, so 127.5 becomes 128.
        color = Color.argb(
                Math.round(((Float) alphaAnim.getValue()).floatValue()),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        water .setShadowLayer(((Float) radiusAnim.getValue()).floatValue(), dx, dy, color);
    }
    @Override
    public void onAnimationChanged() {
        // Marks the shadow dirty before forwarding, so a redraw triggered by the listener
        // recomputes it.
        needsUpdate = true;
        listener.onAnimationChanged();
    }
}
