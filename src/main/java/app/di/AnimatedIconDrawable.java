package app.di;

/**
 * The animated icon that InvalidateRunnable is built with and keeps as its AnimatedDrawable. Declared
 * nowhere in the first commit; it adds nothing to the animated drawable.
 */
public abstract class AnimatedIconDrawable extends AnimatedDrawable {
}
