/*
 * Builds a path scaled by the product of currentFolderCount and total: it resets the builder using
 * that product, then draws a line to a point on the x axis at the same distance.
 */
package app.di;

public final class ArcShape extends CollectionIndexKt {
    public final float initialAngle = -1f;

    @Override
    public void buildPath(float currentFolderCount, float total, PathBuilder out) {
        out.reset(0.0f, currentFolderCount * total, 180.0f,
            90.0f);

        // Math.sin of 90 degrees is 1.0 and of 0 degrees is 0.0, so with count 2 and total 5 the
        // line ends at (10, 0).
        double sine90 = Math.sin(Math.toRadians(90.0f));
        double sine0 = Math.sin(Math.toRadians(0.0f));
        out.lineTo((float) (sine90 * total * currentFolderCount),
            (float) (sine0 * total * currentFolderCount));
    }
}
