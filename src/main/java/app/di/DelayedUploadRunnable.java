/*
 * Runnable that runs four steps in order: it prepares the uploader, registers its component's
 * tracker, logs the start, and then starts the uploader's upload task.
 */
package app.di;

public final class DelayedUploadRunnable extends UploadTaskBase {
    public final Uploader owner;

    public DelayedUploadRunnable(Uploader uploader, AppComponent appComponent) {
        super(appComponent);
        this.owner = uploader;
    }

    @Override
    public final void run() {
        Uploader owner = DelayedUploadRunnable.this.owner;
        owner.prepare();

        Tracker tracker = ((AppComponent) owner.component).tracker;
        AppComponent.register(tracker);
        tracker.logger.log("Starting upload from DelayedRunnable");

        UploadTask task = owner.uploadTask;
        task.start();
    }
}
