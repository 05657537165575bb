package app.di;

/**
 * A home list holder that can be rebound in place on a change (ReuseAwareItemAnimator asks every
 * holder of the list: the base holder ItemViewHolder is one).
 */
public interface ReusableHolder {
    boolean isReusable();
}
