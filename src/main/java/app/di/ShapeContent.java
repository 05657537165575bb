/*
 * Immutable description of one shape element, made of animated values plus its type, reversed and
 * hidden flags. As a ContentFactory, it turns itself into a ShapeRenderer for a given drawable and
 * layer, and passes itself along so the renderer reads these fields.
 */
package app.di;

import android.graphics.PointF;

public final class ShapeContent implements ContentFactory {
    public final String name;
    public final FloatKeyframes cornerAnim;
    public final FloatKeyframes widthAnim;
    public final FloatKeyframes strokeAnim;
    public final FloatKeyframes startPoint;
    public final AnimatableValue<PointF, PointF> positionAnim;
    public final FloatKeyframes rotationAnim;
    public final FloatKeyframes opacityAnim;
    public final int type;
    public final boolean reversed;
    public final boolean hidden;

    /**
     * Seven parameters share the type FloatKeyframes and follow an order that differs from the
     * field order, so swapping two of them still compiles.
     */
    public ShapeContent(String name, int type, FloatKeyframes startPoint, AnimatableValue<PointF, PointF> positionAnim, FloatKeyframes cornerAnim, FloatKeyframes rotationAnim, FloatKeyframes opacityAnim, FloatKeyframes strokeAnim, FloatKeyframes widthAnim, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.startPoint = startPoint;
        this.positionAnim = positionAnim;
        this.cornerAnim = cornerAnim;
        this.rotationAnim = rotationAnim;
        this.opacityAnim = opacityAnim;
        this.strokeAnim = strokeAnim;
        this.widthAnim = widthAnim;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final RendererBase createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Every call builds a new renderer, and nothing is cached between layers.
        return new ShapeRenderer(lottieDrawable, baseLayer, this);
    }
}
