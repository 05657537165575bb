package app.di;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import dralalio.launcher.notification.MediaSessionTracker;

import kotlin.collections.SetsKt;

/**
 * Watches a session of a player that the media card leaves out (its package is blocked): once it
 * starts playing, the package is unblocked and the card's session is chosen again from the active
 * sessions. A session that ends is no longer watched.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final MediaSessionTracker tracker;
    public final MediaController controller;

    public ControllerCallback(MediaSessionTracker tracker, MediaController controller) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (!MediaSessionTracker.isPlaying(state)) {
            return;
        }
        controller.unregisterCallback(this);
        tracker.removePackage(controller.getPackageName());
        if (tracker.sessionManager != null) {
            tracker.updateControllers(tracker.sessionManager.getActiveSessions(tracker.componentName));
        }
    }

    @Override
    public void onSessionDestroyed() {
        controller.unregisterCallback(this);
        tracker.toUnblock = SetsKt.minus(tracker.toUnblock, controller);
    }
}
