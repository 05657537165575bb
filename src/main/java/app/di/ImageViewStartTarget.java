package app.di;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewStartTarget extends ScrollPadding {
    public final ImageView imageView;
    public final StartCallback starter;

    public ImageViewStartTarget(ImageView imageView, StartCallback starter) {
        this.imageView = imageView;
        this.starter = starter;
    }

    // Starts the callback on the view's message queue once the drawable is ready.
    @Override
    public final void onResourceReady(Drawable drawable) {
        StartCallback starter = this.starter;
        // Captures the callback in a local so the posted runnable does not reach back through this
        // target.
        Runnable runnable = () -> starter.start();
        // Posting defers the start until after the current frame, when the drawable has been set
        // on the view.
        this.imageView.post(runnable);
    }
}
