/*
 * Layer that wraps an internal LayerGroup named "__container" and hands it drawing, bounds and
 * key-path resolution. As built here, the group is given empty children and content lists. The
 * font provider and transform are taken from this layer's own model. When the model's value is
 * null, they fall back to the composition's layer model.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends BaseLayer {
    public final Composition composition;
    public final LayerGroup containerGroup;

    public ContainerLayer(LayerContext painter, LayerModel layerModel, Composition composition) {
        super(painter, layerModel);
        this.composition = composition;
        LayerData containerData = new LayerData("__container", layerModel.name, false);
        LayerGroup group = new LayerGroup(painter, this, containerData);
        this.containerGroup = group;
        group.setChildren(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final FontProvider getFontProvider() {
        FontProvider value = this.layerModel.container;
        // A null value means the value is inherited. For example, a null layerModel.container
        // returns composition.layerModel.container instead.
        return value != null ? value : this.composition.layerModel.container;
    }

    @Override
    public final Transform getTransform() {
        Transform value = this.layerModel.settings;
        return value != null ? value : this.composition.layerModel.settings;
    }

    @Override
    public final void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Base bounds are computed first. The group is then asked for bounds with this layer's own
        // transform matrix rather than with parentMatrix.
        super.computeBounds(outBounds, parentMatrix, applyParents);
        Matrix matrix = this.transform;
        this.containerGroup.computeBounds(outBounds, matrix, applyParents);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Only the group draws here, and it receives the parent matrix and alpha unchanged.
        this.containerGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        this.containerGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
