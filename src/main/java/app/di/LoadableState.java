package app.di;

/**
 * Status queries and a reset for something that loads content.
 */
public interface LoadableState {
    boolean isEnabled();

    boolean isLoading();

    void reset();

    boolean isEmpty();

    boolean isReady();
}
