package app.di;

import android.view.Choreographer;

/**
 * Frame callback that either runs a runnable or drives a RollingNumberView, chosen by kind.
 */
public final class FrameDispatcher  implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target= target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch(kind){
            // Kind 0 treats target as a Runnable and runs it once on this frame.
            case 0:
                ((Runnable) target).run();
                break;
            default:
                // Any other kind stores the frame time on the view and posts the view itself as
                // the next frame callback, so it is called again on each frame.
                RollingNumberView rollingNumberView = (RollingNumberView) target;
                rollingNumberView.lastFrameTime = frameTimeNanos;
                rollingNumberView.choreographer.postFrameCallback(rollingNumberView);
                break;
        }

    }
}
