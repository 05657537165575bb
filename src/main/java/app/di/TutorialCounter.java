package app.di;

/**
 * A contract for a count that can be read and reset to its start.
 */
public interface TutorialCounter {
    int getCount();

    void reset();
}
