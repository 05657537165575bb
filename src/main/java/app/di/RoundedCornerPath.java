/*
 * Rounds the sharp corners of a path of cubic curves, using a corner radius driven by an
 * animation. The constructor registers that animation with the base layer and listens to it, so
 * each change calls invalidate, which makes the owning drawable redraw. smoothPath counts the
 * output curves it needs, then reuses or rebuilds a cached path of that size. It rewrites that
 * path so each sharp corner becomes an arc with straight runs on both sides.
 */
package app.di;

import android.graphics.PointF;

import app.di.fg9xHgMABVza2QILqhr2N4;
import app.di.jyWQ0V4MGRxAF7;
import app.di.tCybgCtJGhLANDhQsehNJq9Typ;

import java.util.ArrayList;
import java.util.List;

public final class RoundedCornerPath implements fg9xHgMABVza2QILqhr2N4, Cursor2.UpdateListener {
    /**
     * Mutated in place on every call, so a returned path is overwritten by the next call; it is
     * only rebuilt when the needed curve count changes.
     */
    public jyWQ0V4MGRxAF7 cachedPath;
    public final Cursor2<Float, Float> animatedValue;
    public final tCybgCtJGhLANDhQsehNJq9Typ invalidateCallback;

    public RoundedCornerPath(tCybgCtJGhLANDhQsehNJq9Typ drawable, PathRegistry baseLayer, ShapeSpec roundedCorners) {
        this.invalidateCallback = drawable;
        this.animatedValue = roundedCorners.shapeKeyframes.createAnimation();
        baseLayer.register(this.animatedValue);
        this.animatedValue.addUpdateListener(this);
    }

    @Override
    public final jyWQ0V4MGRxAF7 smoothPath(jyWQ0V4MGRxAF7 original) {
        // Paths of two curves or fewer, and a radius of exactly zero, come back unchanged without
        // touching the cache.
        if (original.gUNO9DS7SDgtntNwpt47uaEK.size() <= 2) {
            return original;
        }
        float cornerRadius = this.animatedValue.getValue().floatValue();
        if (0.0f == cornerRadius) {
            return original;
        }
        List<CubicCurve> cs = original.gUNO9DS7SDgtntNwpt47uaEK;
        boolean closed = original.Ic9SKftOEYf0WTmJSNbv;
        // count the curves needed: every sharp corner is split into two
        int newCs = 0;
        // A joint is sharp when the previous curve's inTangent and outTangent and this curve's
        // vertex all coincide; it needs two output curves, any other joint one. On an open path
        // the first joint uses the start point instead of wrapping.
        for (int i = cs.size() - 1; i >= 0; i--) {
            CubicCurve curve = (CubicCurve) cs.get(i);
            CubicCurve lastCurve = (CubicCurve) cs.get(RoundedCornerPath.floorMod(i - 1, cs.size()));
            PointF lastOut = (!closed && i == 0) ? original.UHR4ukliiVgwo99Zfp : lastCurve.outTangent;
            PointF lastIn = (!closed && i == 0) ? lastOut : lastCurve.inTangent;
            PointF vertex = curve.vertex;
            newCs += (lastIn.equals(lastOut) && vertex.equals(lastOut) && !(!closed && i == 0 && i == cs.size() - 1)) ? 2 : 1;
        }
        if (this.cachedPath == null || this.cachedPath.gUNO9DS7SDgtntNwpt47uaEK.size() != newCs) {
            ArrayList<CubicCurve> curves = new ArrayList<>(newCs);
            for (int i2 = 0; i2 < newCs; i2++) {
                curves.add(new CubicCurve());
            }
            this.cachedPath = new jyWQ0V4MGRxAF7(new PointF(0.0f, 0.0f), false, curves);
        }
        jyWQ0V4MGRxAF7 result = this.cachedPath;
        result.Ic9SKftOEYf0WTmJSNbv = closed;
        PointF initialPoint = original.UHR4ukliiVgwo99Zfp;
        // Copies the start point; for a sharp corner at index 0 it is replaced below by the arc's
        // start.
        result.gUNO9DS7SDgtntNwpt47uaEK(initialPoint.x, initialPoint.y);
        List<CubicCurve> newCurves = result.gUNO9DS7SDgtntNwpt47uaEK;
        boolean originalClosed = original.Ic9SKftOEYf0WTmJSNbv;
        int ci = 0;
        List<CubicCurve> curves2 = original.gUNO9DS7SDgtntNwpt47uaEK;
        for (int i3 = 0; i3 < curves2.size(); i3++) {
            CubicCurve curve2 = (CubicCurve) curves2.get(i3);
            CubicCurve last = (CubicCurve) curves2.get(RoundedCornerPath.floorMod(i3 - 1, curves2.size()));
            CubicCurve nextLast = (CubicCurve) curves2.get(RoundedCornerPath.floorMod(i3 - 2, curves2.size()));
            PointF lastOut2 = (!originalClosed && i3 == 0) ? original.UHR4ukliiVgwo99Zfp : last.outTangent;
            PointF lastIn2 = (!originalClosed && i3 == 0) ? lastOut2 : last.inTangent;
            PointF vertex2 = curve2.vertex;
            PointF nextLastOut = nextLast.outTangent;
            boolean hardCorner = !originalClosed && i3 == 0 && i3 == curves2.size() - 1;
            PointF p0 = nextLastOut;
            PointF p1 = lastOut2;
            PointF p3 = curve2.outTangent;
            if (lastIn2.equals(lastOut2) && vertex2.equals(lastOut2) && !hardCorner) {
                float p1p0x = p1.x - p0.x;
                float p1p0y = p1.y - p0.y;
                float p3p1x = p3.x - p1.x;
                float p3p1y = p3.y - p1.y;
                float p1p0 = (float) Math.hypot(p1p0x, p1p0y);
                float p3p1 = (float) Math.hypot(p3p1x, p3p1y);
                // The radius as a fraction of each adjoining segment, capped at 0.5: radius 10 on
                // a 40-long segment gives 0.25, on a 15-long one 0.5 instead of 0.67; a
                // zero-length segment gives infinity, which is capped to 0.5.
                float t0 = Math.min(cornerRadius / p1p0, 0.5f);
                float t1 = Math.min(cornerRadius / p3p1, 0.5f);
                // These points on the segments toward p0 and p3, placed by PointMath.interpolate,
                // are where the arc begins and ends.
                float prevNormalizedVertexX = PointMath.interpolate(p0.x, p1.x, t0, p1.x);
                float prevNormalizedVertexY = PointMath.interpolate(p0.y, p1.y, t0, p1.y);
                float nextNormalizedVertexX = PointMath.interpolate(p3.x, p1.x, t1, p1.x);
                float nextNormalizedVertexY = PointMath.interpolate(p3.y, p1.y, t1, p1.y);
                float normalizedVertexX = p1.x;
                float normalizedVertexY = p1.y;
                // Each handle sits 0.5519 of the way from an arc end toward corner p1, a usual
                // factor for a quarter circle in one cubic: end (10,0) and corner (0,0) give
                // (4.481,0).
                float incomingCurveX = prevNormalizedVertexX - ((prevNormalizedVertexX - normalizedVertexX) * 0.5519f);
                float incomingCurveY = prevNormalizedVertexY - ((prevNormalizedVertexY - normalizedVertexY) * 0.5519f);
                float outgoingCurveX = nextNormalizedVertexX - ((nextNormalizedVertexX - normalizedVertexX) * 0.5519f);
                float outgoingCurveY = nextNormalizedVertexY - ((nextNormalizedVertexY - normalizedVertexY) * 0.5519f);
                // The output curve before ci, wrapping to the last when ci is 0, gets both handles
                // on the arc start, so it runs straight into the arc.
                CubicCurve prevCurve = (CubicCurve) newCurves.get(RoundedCornerPath.floorMod(ci - 1, newCurves.size()));
                CubicCurve newCurve = (CubicCurve) newCurves.get(ci);
                prevCurve.inTangent.set(prevNormalizedVertexX, prevNormalizedVertexY);
                prevCurve.outTangent.set(prevNormalizedVertexX, prevNormalizedVertexY);
                if (i3 == 0) {
                    result.gUNO9DS7SDgtntNwpt47uaEK(prevNormalizedVertexX, prevNormalizedVertexY);
                }
                newCurve.vertex.set(incomingCurveX, incomingCurveY);
                // Only its vertex is set here; the next iteration fills its handles as its
                // prevCurve.
                CubicCurve bigCurve = (CubicCurve) newCurves.get(ci + 1);
                newCurve.inTangent.set(outgoingCurveX, outgoingCurveY);
                newCurve.outTangent.set(nextNormalizedVertexX, nextNormalizedVertexY);
                bigCurve.vertex.set(nextNormalizedVertexX, nextNormalizedVertexY);
                ci += 2;
            } else {
                // At other joints the previous output curve gets both handles on last's end and
                // the current curve's vertex is set to this curve's end.
                CubicCurve newCurve2 = (CubicCurve) newCurves.get(RoundedCornerPath.floorMod(ci - 1, newCurves.size()));
                CubicCurve newCurve3 = (CubicCurve) newCurves.get(ci);
                float f = last.outTangent.x;
                float f2 = last.outTangent.y;
                newCurve2.inTangent.set(f, f2);
                float f3 = last.outTangent.x;
                float f4 = last.outTangent.y;
                newCurve2.outTangent.set(f3, f4);
                float f5 = curve2.outTangent.x;
                float f6 = curve2.outTangent.y;
                newCurve3.vertex.set(f5, f6);
                ci++;
            }
        }
        return result;
    }

    /**
     * The result takes the denominator's sign, so -1 wraps to the last index: floorMod(-1, 5)
     * truncates to 0, corrects to -1 and returns 4.
     */
    public static int floorMod(int numerator, int denominator) {
        int floorDiv = numerator / denominator;
        if ((numerator ^ denominator) < 0 && denominator * floorDiv != numerator) {
            floorDiv--;
        }
        return numerator - (floorDiv * denominator);
    }

    @Override
    public final void onPathsChanged(List<RendererBase> contentsBefore, List<RendererBase> contentsAfter) {
    }

    /**
     * animatedValue calls this on each radius change, so the owning drawable redraws.
     */
    @Override
    public final void invalidate() {
        this.invalidateCallback.invalidateSelf();
    }
}
