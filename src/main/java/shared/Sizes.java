package shared;

/** The size an image is loaded at. */
public final class Sizes {
    private Sizes() {
    }

    /**
     * A size in percent of the image's own size (the second argument is the Kotlin default-argument mask):
     * 100 loads the image as it is (coil's Size.ORIGINAL), less loads it that much smaller on each side.
     */
    public static final class Size {
        public final int percent;

        public Size(int percent, int defaults) {
            this.percent = percent;
        }
    }
}
