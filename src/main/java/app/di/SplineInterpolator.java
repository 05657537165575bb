/*
 * Evaluates a piecewise-linear curve with several dimensions through sample points. The xs array
 * holds the sample positions in ascending order, and ys holds one row of values for each position.
 * Each query finds the segment around it and blends that segment's end rows. Outside the sampled
 * range, results extend along the slope of the first or last segment, which slopes and derivative
 * get by clamping the query into range. The interpolate overloads share the scratch buffer, so one
 * instance should not serve concurrent calls.
 */
package app.di;

/**
 * Interpolator which provides the values of a function sampled at different points,
 * linearly between the samples and extrapolated beyond the ends.
 *
 * <p>The independent variable does not need to have equal gaps.
 *
 */
public final class SplineInterpolator extends SplineFunction {

  public SplineInterpolator(double[] xArray, double[][] yArray) {
    // The scratch length equals the width of the first row, so every row of yArray must be that
    // wide.
    this.scratch = new double[yArray[0].length];
    this.xs = xArray;
    this.ys = yArray;

    if (yArray[0].length > 2) {
      double prevY = 0;
      for (int i = 0; i < xArray.length; i++) {
        double y = yArray[i][0];
        if (i > 0) {
          // result is not used
          Math.hypot(y - prevY, y - prevY);
        }
        prevY = y;
      }
    }
  }

  /**
   * Returns an interpolated value for the function.
   *
   * @param x An x value
   * @param output An array where the interpolated y values will be stored,
   *     must be pre-allocated at the size which matches yArray in the constructor.
   */
  @Override
  public final void interpolate(double x, double[] output) {
    double[] xArray = this.xs;
    int n = xArray.length;
    double[][] yArray = this.ys;
    int dim = yArray[0].length;

    // Find the index 'i' of the last point with smaller X.
    // We know this will be within the spline because the endpoints define the spline
    if (x <= xArray[0]) {
      // Before the first sample, this extrapolates along the first segment: with xs {0, 2} and
      // rows {0} and {4}, the slope is 2, so x = -1 gives output -2.
      slopes(xArray[0], scratch);
      for (int j = 0; j < dim; j++) {
        output[j] = scratch[j] * (x - xArray[0]) + yArray[0][j];
      }
      return;
    }
    if (x >= xArray[n - 1]) {
      slopes(xArray[n - 1], scratch);
      for (int j = 0; j < dim; j++) {
        output[j] = yArray[n - 1][j] + scratch[j] * (x - xArray[n - 1]);
      }
      return;
    }
    for (int i = 0; i < n - 1; i++) {

      if (x == xArray[i]) {
        for (int j = 0; j < dim; j++) {
          output[j] = yArray[i][j];
        }
      }
      if (x < xArray[i + 1]) {
        int j = 0;
        // u is the fraction of the way across the segment; with xs 2 and 6 and x = 3, u = 0.25, so
        // the output is three quarters of row i plus a quarter of row i+1.
        double u = (x - xArray[i]) / (xArray[i + 1] - xArray[i]);
        for (; j < dim; j++) {
          output[j] = (1 - u) * yArray[i][j] + u * yArray[i + 1][j];
        }
        return;
      }
    }
  }

  @Override
  public final double value(double x) {
    double[] xArray = this.xs;
    int n = xArray.length;
    double[][] yArray = this.ys;

    // Find the index 'i' of the last point with smaller X.
    // We know this will be within the spline because the endpoints define the spline

    if (x <= xArray[0]) {
      // Linear extrapolation beyond the first point
      return yArray[0][0] + (x - xArray[0]) * derivative(xArray[0]);
    }

    // n now indexes the last sample, so the loop below only tests segments that end inside the
    // range.
    n--;
    if (x >= xArray[n]) {
      // Linear extrapolation beyond the last point
      return yArray[n][0] + (x - xArray[n]) * derivative(xArray[n]);
    }

    for (int i = 0; i < n; i++) {
      if (x == xArray[i]) {
        return yArray[i][0];
      }
      if (x < xArray[i + 1]) {
        double u = (x - xArray[i]) / (xArray[i + 1] - xArray[i]);
        return yArray[i][0] * (1 - u) + u * yArray[i + 1][0];
      }
    }
    // This is reached only when no segment holds x, for example with NaN input or unsorted xs.
    return 0;
  }

  public final double derivative(double x) {
    double[] xs = this.xs;
    int n = xs.length;
    double[][] ys = this.ys;

    // Clamping makes queries outside the range use the slope of the end segment. At an interior
    // sample the segment to its left is chosen, because the test below is <=.
    if (x < xs[0]) {
      x = xs[0];
    } else if (x >= xs[n - 1]) {
      x = xs[n - 1];
    }
    for (int i = 0; i < n - 1; i++) {
      if (x <= xs[i + 1]) {
        double h = xs[i + 1] - xs[i];
        double y0 = ys[i][0];
        return (ys[i + 1][0] - y0) / h;
      }
    }
    return 0.0;
  }

  @Override
  public final void interpolate(double x, float[] output) {
    double[] xArray = this.xs;
    int n = xArray.length;
    double[][] yArray = this.ys;
    int dim = yArray[0].length;

    // Find the index 'i' of the last point with smaller X.
    // We know this will be within the spline because the endpoints define the spline
    if (x <= xArray[0]) {
      // Works the same as the double overload, but narrows each result to float after computing it
      // in double.
      slopes(xArray[0], scratch);
      for (int j = 0; j < dim; j++) {
        output[j] = (float) (yArray[0][j] + scratch[j] * (x - xArray[0]));
      }
      return;
    }
    if (x >= xArray[n - 1]) {
      slopes(xArray[n - 1], scratch);
      for (int j = 0; j < dim; j++) {
        output[j] = (float) (yArray[n - 1][j] + scratch[j] * (x - xArray[n - 1]));
      }
      return;
    }
    for (int i = 0; i < n - 1; i++) {

      if (x == xArray[i]) {
        for (int j = 0; j < dim; j++) {
          output[j] = (float) yArray[i][j];
        }
      }
      if (x < xArray[i + 1]) {
        int j = 0;
        double u = (x - xArray[i]) / (xArray[i + 1] - xArray[i]);
        for (; j < dim; j++) {
          output[j] = (float) ((1 - u) * yArray[i][j] + u * yArray[i + 1][j]);
        }
        return;
      }
    }
  }

  @Override
  public final double[] getXs() {
    return xs;
  }

  @Override
  public final void slopes(double v, double[] slope) {
    double[] xs = this.xs;
    int n = xs.length;
    double[][] ys = this.ys;

    int dim1 = ys[0].length;

    // Fills slope with the gradient of each dimension over the segment that holds v, clamped like
    // derivative. The slope array must be at least as long as a row.
    if (v <= xs[0]) {
      v = xs[0];
    } else if (v >= xs[n - 1]) {
      v = xs[n - 1];
    }

    for (int i = 0; i < n - 1; i++) {
      if (v <= xs[i + 1]) {
        double h = xs[i + 1] - xs[i];
        for (int j = 0; j < dim1; j++) {
          double y0 = ys[i][j];
          slope[j] = (ys[i + 1][j] - y0) / h;
        }
        return;
      }
    }
  }

  /**
   * A buffer one row wide that both interpolate overloads reuse to receive slopes while
   * extrapolating.
   */
  public final double[] scratch;
  public final double[] xs;
  public final double[][] ys;
}
