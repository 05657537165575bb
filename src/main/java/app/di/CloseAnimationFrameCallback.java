/*
 * A Choreographer frame callback that tears down a CloseAppAnimationView. On the next frame it
 * records an empty 1×1 picture into the view's Picture, which drops its earlier contents, and then
 * removes the view from the home activity's root layout with removeViewInLayout, which does not
 * request a new layout pass.
 */
package app.di;

import android.graphics.Picture;
import android.view.Choreographer;

import dralalio.launcher.ui.CloseAppAnimationView;
import dralalio.launcher.ui.HomeActivity;

public final class CloseAnimationFrameCallback implements Choreographer.FrameCallback {
    public final CloseAppAnimationView view;

    public CloseAnimationFrameCallback(CloseAppAnimationView view) {
        this.view = view;
    }

    @Override
    public final void doFrame(long l) {
        CloseAppAnimationView.Companion companion = CloseAppAnimationView.Companion;
        CloseAppAnimationView animationView = this.view;
        Picture picture = animationView.picture;
        picture.beginRecording(1, 1);
        picture.endRecording();
        HomeActivity homeActivity = animationView.homeActivity;
        homeActivity.getRootLayout().removeViewInLayout(animationView);
    }
}
