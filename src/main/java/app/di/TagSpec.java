package app.di;

/**
 * The two view tag ids that ViewTagUpdater (mode 0) works with: the show tag gets the time each view
 * was stamped, the hide tag is cleared. An id of -1 means that step is skipped.
 */
public final class TagSpec {
    public final int showTag;
    public final int hideTag;

    public TagSpec(int showTag, int hideTag) {
        this.showTag = showTag;
        this.hideTag = hideTag;
    }
}
