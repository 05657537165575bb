/*
 * Mutable path description holding a start point, a closed flag and a list of curves; the copying
 * constructor adds the given curves into its own list.
 */
package app.di;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves = new ArrayList();
    public PointF initialPoint;
    public boolean closed;

    public ShapeData() {
    }

    public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves.addAll(curves);
    }

    public final void setInitialPoint(float x, float y) {
        if (this.initialPoint == null) {
            // The point is created on first use and then reused, so later calls change the same
            // PointF.
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
    }
}
