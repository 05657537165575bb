/*
 * An immutable holder of an item's priority, style, animator callback and enabled flag, all set
 * once with no checks.
 */
package app.di;

public final class ItemConfig {
    public final IntKeyframeAnimator callback;
    public final boolean enabled;
    public final int priority;
    public final ItemStyle style;

    public ItemConfig(int priority, ItemStyle style, IntKeyframeAnimator callback, boolean enabled) {
        this.priority = priority;
        this.style = style;
        this.callback = callback;
        this.enabled = enabled;
    }
}
