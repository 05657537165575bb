package common;

import coil.transform.RoundedCornersTransformation;

/** The transformations of a loaded image. */
public final class Transformations {
    private Transformations() {
    }

    /**
     * The image cut to a rounded shape: corners of the given radius in pixels (the second argument is the
     * Kotlin default-argument mask of the corners left at that radius).
     */
    public static final class Shape {
        public final RoundedCornersTransformation transformation;

        public Shape(int radius, int defaults) {
            transformation = new RoundedCornersTransformation((float) radius);
        }
    }
}
