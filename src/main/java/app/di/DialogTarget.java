package app.di;

/**
 * Which way a dialog was closed: with its positive button, its negative button, or neither
 * (dismissed, or the neutral button). Listed in that order: callers compare ordinals.
 */
public enum DialogTarget {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
