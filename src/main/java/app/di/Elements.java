package app.di;

/**
 * The two shown elements, the first and the second (DefaultElements.ALL lists both, in this order). Declared
 * nowhere in the first commit.
 */
public enum Elements implements Element {
    PRIMARY,
    SECONDARY
}
