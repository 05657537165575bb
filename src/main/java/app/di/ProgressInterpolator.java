/*
 * Maps animation progress through a curve built by CurveBuilder. addCurve resets the current
 * interpolator to the builder and configures one segment on it, and getInterpolation and
 * getProgress delegate to whichever interpolator is current.
 */
package app.di;

public final class ProgressInterpolator extends BaseInterpolator {
  public CurveInterpolator interpolator;
  public final CurveBuilder builder = new CurveBuilder();
  public CurveSink sink;

  public ProgressInterpolator() {
    this.interpolator = this.builder;
  }

  @Override
  public float getProgress() {
    return this.interpolator.getDuration();
  }
  public void addCurve(float startValue, float endValue, float duration, float startVelocity, float endVelocity, float velocityLimit) {
    this.interpolator = this.builder;
    CurveBuilder builder = this.builder;
    builder.startValue = startValue;
    // Falling ranges are stored with a negated duration and a positive span. For example, 100 to 0
    // over 300 passes -300 and 100, while 0 to 100 passes 300 and 100.
    builder.reverse = startValue > endValue;
    if (builder.reverse) {
      builder.addSegment(-duration, startValue - endValue, endVelocity, velocityLimit, startVelocity);
    } else {
      builder.addSegment(duration, endValue - startValue, endVelocity, velocityLimit, startVelocity);
    }
  }

  @Override
  public float getInterpolation(float amountComplete) {
    return this.interpolator.getInterpolation(amountComplete);
  }
}
