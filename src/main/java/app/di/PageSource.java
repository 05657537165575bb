package app.di;

/**
 * A number that the steps of one running job share and count on (kotlin's Ref.IntRef as the first commit names it:
 * FlipAnimationListener's swap step, ClockBinder's battery updater).
 */
public final class PageSource {
    public int value;
}
