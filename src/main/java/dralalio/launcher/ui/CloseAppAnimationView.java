package dralalio.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import app.di.CloseAnimationFrameCallback;

/**
 * Drawn over the home screen while an app closes back into it (J14): it shows the recorded
 * picture of the app, shrinks and fades it on close(), and takes itself off the screen when the
 * animation finishes (at its end, or from the delayed coroutine if the end never comes).
 */
public final class CloseAppAnimationView extends View {
    public static final long CLOSE_DURATION = 250L;
    public static final Companion Companion = new Companion();
    public final Picture picture = new Picture();
    public boolean finished;
    /** The HOME activity whose root layout the view is drawn in (null when another context made it). */
    public final HomeActivity homeActivity;

    public CloseAppAnimationView(Context context) {
        super(context);
        this.homeActivity = context instanceof HomeActivity ? (HomeActivity) context : null;
    }

    public static final class Companion {
    }

    public final void close() {
        animate().alpha(0f).scaleX(0.8f).scaleY(0.8f).setDuration(CLOSE_DURATION)
                .withEndAction(this::finishAnimation).start();
    }

    public final void finishAnimation() {
        if (finished) {
            return;
        }
        finished = true;
        animate().cancel();
        setVisibility(GONE);
        if (homeActivity != null) {
            // Off the screen on the next frame, its picture dropped (CloseAnimationFrameCallback).
            Choreographer.getInstance().postFrameCallback(new CloseAnimationFrameCallback(this));
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPicture(picture);
    }
}
