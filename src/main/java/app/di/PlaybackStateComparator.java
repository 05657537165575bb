/*
 * Orders media controllers so that ones whose playback state counts as playing sort before ones
 * that are not playing.
 */
package app.di;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.Comparator;

import dralalio.launcher.notification.MediaSessionTracker;

public final class PlaybackStateComparator<T> implements Comparator {
    public final MediaSessionTracker notification;

    public PlaybackStateComparator(MediaSessionTracker notification) {
        this.notification = notification;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        PlaybackState playbackState = ((MediaController) obj).getPlaybackState();
        // Throws NullPointerException at this point if the tracker is null.
        this.notification.getClass();
        // Negating puts playing controllers first: for a playing obj and a paused obj2 this
        // compares false with true and returns -1.
        return Boolean.compare(
            !MediaSessionTracker.isPlaying(playbackState),
            !MediaSessionTracker.isPlaying(((MediaController) obj2).getPlaybackState())
        );
    }
}
