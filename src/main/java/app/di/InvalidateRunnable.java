/*
 * Restarts an animated drawable by marking it running and then asking it to redraw.
 */
package app.di;

public final class InvalidateRunnable implements Runnable {

    public final AnimatedDrawable animatedDrawable;

    /**
     * Takes the narrower AnimatedIconDrawable type but stores it as the general AnimatedDrawable.
     */
    public InvalidateRunnable(AnimatedIconDrawable animatedDrawable) {
        this.animatedDrawable = animatedDrawable;
    }

    @Override
    public final void run() {
        AnimatedDrawable drawable = animatedDrawable;
        drawable.setRunning(true);
        drawable.invalidateSelf();
    }
}
