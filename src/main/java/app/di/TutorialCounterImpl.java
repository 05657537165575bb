/*
 * Reports a fixed count: getCount always returns the constructor value, and reset does nothing, so
 * the count never changes.
 */
package app.di;

public final class TutorialCounterImpl implements TutorialCounter {
    public final int value;

    public TutorialCounterImpl(int value) {
        this.value = value;
    }

    @Override
    public final int getCount() {
        return this.value;
    }

    @Override
    public final void reset() {
    }
}
