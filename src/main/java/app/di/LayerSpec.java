/*
 * Immutable description of a layer: its name, an animated position, a pattern point, and hidden
 * and overlap flags. As a ContentFactory it turns itself into a LayerRenderer for a given drawable
 * and layer.
 */
package app.di;

import android.graphics.PointF;

public final class LayerSpec implements ContentFactory {

    public final String name;
    public final AnimatedValue<PointF, PointF> position;
    public final AnimatedPoint pattern;
    public final boolean hidden;
    public final boolean allowOverlap;

    public LayerSpec(String name, AnimatedValue<PointF, PointF> position, AnimatedPoint pattern, boolean hidden, boolean allowOverlap) {
        this.name = name;
        this.position = position;
        this.pattern = pattern;
        this.hidden = hidden;
        this.allowOverlap = allowOverlap;
    }

    @Override
    public RendererBase createContent(SceneDrawable drawable, LayerNode layer) {
        // Each call builds a new renderer that holds this spec, so one spec can back many
        // renderers.
        return new LayerRenderer(drawable, layer, this);
    }
}
