/*
 * Blends two curve-based shapes at a progress value and draws the result into a reusable Path.
 * interpolate mixes the initial point and every curve's three points from the start and end shapes
 * into the shared tempShape. It then passes that shape through any trim modifiers and walks its
 * curves to rebuild path. Both tempShape and path are fields reused on every call, so the returned
 * Path is always the same object and its contents change on the next call.
 */
package app.di;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class ShapeMorphAnimation extends Cursor2 {
   /**
    * Reused result buffer whose curve list is grown or shrunk to match the inputs on each call
    * instead of being reallocated.
    */
   public final ShapeData tempShape = new ShapeData();
   public final Path path = new Path();
   /**
    * Optional; when null the blended shape is drawn unmodified.
    */
   public List<ShapeModifier> trimModifiers;

   public ShapeMorphAnimation(List particleEngine) {
      super(particleEngine);
   }

   @Override
   public final Object interpolate(ShapePair pair, float targetT) {
      ShapeData startShape = (ShapeData) pair.start;
      ShapeData endShape = (ShapeData) pair.end;
      ShapeData tempShape = this.tempShape;
      if (tempShape.initialPoint == null) {
         tempShape.initialPoint = new PointF();
      }

      // The blend is closed if either input is closed, so a closed and an open shape give a closed
      // path at every targetT.
      tempShape.closed = startShape.closed || endShape.closed;
      List startCurves = startShape.curves;
      List endCurves = endShape.curves;
      // A count mismatch is only logged; blending continues with the shorter list.
      if (startCurves.size() != endCurves.size()) {
         LogOnce.logOnce("Curves must have the same number of control points. Shape 1: " + startCurves.size() + "\tShape 2: " + endCurves.size());
      }

      // Curves past the shorter list are dropped: 5 start curves and 4 end curves give 4 blended
      // curves.
      int minCurves = Math.min(startCurves.size(), endCurves.size());
      List tempCurves = tempShape.curves;
      if (tempCurves.size() < minCurves) {
         for (int i = tempCurves.size(); i < minCurves; ++i) {
            tempCurves.add(new CurvePoint());
         }
      } else if (tempCurves.size() > minCurves) {
         for (int i = tempCurves.size() - 1; i >= minCurves; --i) {
            tempCurves.remove(tempCurves.size() - 1);
         }
      }

      PointF startPoint = startShape.initialPoint;
      PointF endPoint = endShape.initialPoint;
      float startX = startPoint.x;
      float endX = endPoint.x;
      PointF scratch = ScratchPoints.scratchPoint;
      float initialX = ValueHelpers.scaleAndOffset(endX, startX, targetT, startX);
      float startY = startPoint.y;
      // The y coordinate is start + (end − start) × targetT; start 10, end 30 and targetT 0.25
      // give 15.
      tempShape.setInitialPoint(initialX, (endPoint.y - startY) * targetT + startY);

      // The bound is the resized temp list, which is never longer than either input, so both
      // get(i) calls stay in range.
      for (int i = tempCurves.size() - 1; i >= 0; --i) {
         CurvePoint startCurve = (CurvePoint) startCurves.get(i);
         CurvePoint endCurve = (CurvePoint) endCurves.get(i);
         PointF startVertex = startCurve.vertex;
         PointF endVertex = endCurve.vertex;
         CurvePoint tempCurve = (CurvePoint) tempCurves.get(i);
         float fromX = startVertex.x;
         float vertexX = ValueHelpers.scaleAndOffset(endVertex.x, fromX, targetT, fromX);
         float fromY = startVertex.y;
         float vertexY = ValueHelpers.scaleAndOffset(endVertex.y, fromY, targetT, fromY);
         tempCurve.vertex.set(vertexX, vertexY);
         tempCurve = (CurvePoint) tempCurves.get(i);
         PointF startIn = startCurve.inControl;
         fromX = startIn.x;
         PointF endIn = endCurve.inControl;
         float inX = ValueHelpers.scaleAndOffset(endIn.x, fromX, targetT, fromX);
         fromY = startIn.y;
         float inY = ValueHelpers.scaleAndOffset(endIn.y, fromY, targetT, fromY);
         tempCurve.inControl.set(inX, inY);
         tempCurve = (CurvePoint) tempCurves.get(i);
         PointF startOut = startCurve.outControl;
         fromX = startOut.x;
         PointF endOut = endCurve.outControl;
         float outX = ValueHelpers.scaleAndOffset(endOut.x, fromX, targetT, fromX);
         fromY = startOut.y;
         float outY = ValueHelpers.scaleAndOffset(endOut.y, fromY, targetT, fromY);
         tempCurve.outControl.set(outX, outY);
      }

      List<ShapeModifier> modifiers = this.trimModifiers;
      if (modifiers != null) {
         // Modifiers run from last to first, each taking the previous output, and the final shape
         // may be a different object than the field.
         for (int i = modifiers.size() - 1; i >= 0; --i) {
            tempShape = this.trimModifiers.get(i).modify(tempShape);
         }
      }

      Path path = this.path;
      path.reset();
      PointF initialPoint = tempShape.initialPoint;
      path.moveTo(initialPoint.x, initialPoint.y);
      PointF lastPoint = ScratchPoints.scratchPoint;
      lastPoint.set(initialPoint.x, initialPoint.y);

      for (int i = 0; i < tempShape.curves.size(); ++i) {
         CurvePoint curve = (CurvePoint) tempShape.curves.get(i);
         PointF vertex = curve.vertex;
         PointF inControl = curve.inControl;
         PointF outControl = curve.outControl;
         // A curve whose vertex sits on the previous end point and whose two control points
         // coincide becomes a straight line to that point instead of a cubic.
         if (vertex.equals(lastPoint) && inControl.equals(outControl)) {
            path.lineTo(outControl.x, outControl.y);
         } else {
            path.cubicTo(vertex.x, vertex.y, inControl.x, inControl.y, outControl.x, outControl.y);
         }

         // The next curve's straight-line test compares against this curve's end point.
         lastPoint.set(outControl.x, outControl.y);
      }

      if (tempShape.closed) {
         path.close();
      }

      return path;
   }
}
