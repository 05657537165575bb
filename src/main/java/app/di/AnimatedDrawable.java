package app.di;

import android.graphics.drawable.Drawable;

/**
 * A drawable that animates while it runs: InvalidateRunnable sets it running and redraws it. Declared
 * nowhere in the first commit; it holds the running state that setRunning sets.
 */
public abstract class AnimatedDrawable extends Drawable {
    public boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }
}
