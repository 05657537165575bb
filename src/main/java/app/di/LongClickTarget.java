package app.di;

/**
 * The clock header's holder (ClockHolder: its long press opens Edit favorites), whose row is rebound
 * in place, so ReuseAwareItemAnimator runs no change animation for it.
 */
public interface LongClickTarget {
}
