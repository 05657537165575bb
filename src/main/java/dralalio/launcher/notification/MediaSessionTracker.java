/*
 * Chooses one active media session to show and pairs it with that app's queued notification that
 * has a custom view, then publishes the pair as MediaData through Callback.
 * registerSessionListener subscribes to MediaSessionManager, sorts the current sessions and passes
 * them to onSessionsChanged, which calls updateControllers only when the session list differs.
 * updateControllers drops sessions from blocked packages and lifts a block once that package
 * plays, then searches the remaining controllers in order for a matching notification.
 * onNotificationChanged keeps the pairing current as notifications are posted or removed. All
 * paths share controllers, notif, currentMedia and sequence, and they publish only through
 * updateMedia.
 */
package dralalio.launcher.notification;

import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Process;
import android.os.UserHandle;

import app.di.ActivityLauncher;
import app.di.AppKey;
import app.di.AppRestarter;
import app.di.ControllerCallback;
import app.di.NotificationItem;
import app.di.PlaybackStateComparator;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSessionTracker {

    public final NotificationListener notificationListener;
    public final Handler handler;
    public final ComponentName componentName;
    public final MediaSessionManager sessionManager;
    /**
     * Last value passed to updateMedia; null when no controller has a matching notification.
     */
    public MediaData currentMedia;
    public Callback callback;
    /**
     * Set when updateMedia runs with no callback attached; this class only ever sets it to true.
     */
    public boolean callbackMissing;
    /**
     * Active sessions minus blocked packages, in the order of the list given to updateControllers;
     * that order decides which session wins.
     */
    public List<MediaController> controllers;
    /**
     * Notification paired with currentMedia, or null when nothing is paired.
     */
    public NotificationItem notif;
    public Set<String> blockedPackages;
    /**
     * Raised for each new controller and notification pairing and kept when the paired
     * notification is only updated, so callers can tell a new pairing from a refresh.
     */
    public int sequence;
    /**
     * Blocked sessions that already have a ControllerCallback, so each one is registered only
     * once.
     */
    public Set<MediaController> toUnblock;
    public final UserHandle userHandle;

    public MediaSessionTracker(NotificationListener notificationListener, Handler handler) {
        this.notificationListener = notificationListener;
        this.handler = handler;
        // MediaSessionManager requires the enabled notification listener's component before it
        // hands out active sessions.
        componentName = new ComponentName(notificationListener.getPackageName(), notificationListener.getClass().getName());
        // May be null; registerSessionListener checks for that before using it.
        sessionManager = ContextCompat.getSystemService(notificationListener, MediaSessionManager.class);
        // The collections start empty and immutable; later code always swaps in new collections
        // rather than changing these.
        controllers = CollectionsKt.emptyList();
        blockedPackages = SetsKt.emptySet();
        toUnblock = SetsKt.emptySet();
        userHandle = Process.myUserHandle();
    }

    // 3 is PlaybackState.STATE_PLAYING
    public static boolean isPlaying(PlaybackState playbackState) {
        return playbackState != null && playbackState.getState() == 3;
    }

    /**
     * Example: sessions [A, B] with package B blocked and paused gives controllers [A] and
     * registers one callback on B; A is then published only if A's queue holds a custom-view
     * notification.
     */
    public final void updateControllers(List<MediaController> sessions) {
        if (!blockedPackages.isEmpty()) {
            List<MediaController> destinationController = new ArrayList<>(sessions.size());
            Iterator<MediaController> sessionIterator = sessions.iterator();
            while (sessionIterator.hasNext()) {
                MediaController session = sessionIterator.next();
                if (blockedPackages.contains(session.getPackageName())) {
                    // A blocked session already in toUnblock is skipped without registering a
                    // second callback.
                    if (!toUnblock.contains(session)) {
                        // A blocked package started playing: unblock it and start over
                        if (isPlaying(session.getPlaybackState())) {
                            // Removing the package shrinks blockedPackages, so the recursive pass
                            // sees one fewer blocked entry and the recursion depth is bounded by
                            // the set's size.
                            removePackage(session.getPackageName());
                            updateControllers(sessions);
                            return;
                        }
                        // SetsKt.plus returns a new set, keeping toUnblock immutable.
                        toUnblock = SetsKt.plus(toUnblock, session);
                        session.registerCallback(new ControllerCallback(this, session));
                    }
                } else {
                    destinationController.add(session);
                }
            }
            controllers = destinationController;
        } else {
            // With nothing blocked, the caller's list is stored as given.
            controllers = sessions;
        }
        if (!controllers.isEmpty()) {
            // Controllers are tried in list order, and within each app queue the first custom-view
            // item wins.
            Iterator<MediaController> controllerIterator = controllers.iterator();
            while (controllerIterator.hasNext()) {
                MediaController controller = controllerIterator.next();
                AppKey appKey = new AppKey(controller.getPackageName(), userHandle);
                NotificationQueue notificationQueue = notificationListener.getNotificationGroups().getNotification(appKey);
                if (notificationQueue != null) {
                    Iterator queueIterator = notificationQueue.queue.iterator();
                    NotificationItem item;
                    while (true) {
                        if (!queueIterator.hasNext()) {
                            item = null;
                            break;
                        }
                        item = (NotificationItem) queueIterator.next();
                        if ((Boolean) item.isCustomView.getValue()) {
                            break;
                        }
                    }
                    if (item != null) {
                        notif = item;
                        // New pairing, so the sequence advances before it is published.
                        updateMedia(new MediaData(controller, ++sequence, item));
                        return;
                    }
                }
            }
        }
        // No controller has a matching notification, so the pairing is cleared and null is
        // published.
        notif = null;
        updateMedia((MediaData) null);
    }

    public final void updateMedia(MediaData mediaData) {
        currentMedia = mediaData;
        Object obj = null;
        if (callback != null) {
            callback.onMediaChanged(mediaData);
            obj = Unit.INSTANCE;
        }
        // The change is still stored in currentMedia, so a callback attached later can read it
        // there.
        if (obj == null) {
            callbackMissing = true;
        }
    }

    public final void removePackage(String packageName) {
        Set<String> blocked = blockedPackages;
        // mapCapacity sizes the set for the old entry count so filling it needs no rehash.
        LinkedHashSet<String> remainingPackages = new LinkedHashSet<>(MapsKt.mapCapacity(blocked.size()));
        // Only the first matching entry is dropped
        boolean first = true;
        Iterator<String> packageIterator = blocked.iterator();
        while (true) {
            if (!packageIterator.hasNext()) {
                break;
            }
            String blockedPackage = packageIterator.next();
            if (first && Intrinsics.areEqual(blockedPackage, packageName)) {
                first = false;
            } else {
                remainingPackages.add(blockedPackage);
            }
        }
        blockedPackages = remainingPackages;
        // Every controller of the unblocked package leaves toUnblock, not just the first one.
        LinkedHashSet<MediaController> remainingControllers = new LinkedHashSet<>();
        Iterator<MediaController> controllerIterator = toUnblock.iterator();
        while (true) {
            if (!controllerIterator.hasNext()) {
                break;
            }
            MediaController controller = controllerIterator.next();
            if (!Intrinsics.areEqual(controller.getPackageName(), packageName)) {
                remainingControllers.add(controller);
            }
        }
        toUnblock = remainingControllers;
    }

    public final void registerSessionListener() {
        ComponentName componentName2 = componentName;
        AppRestarter appRestarter = AppRestarter.instance;
        try {
            if (sessionManager != null) {
                // Later session changes arrive on handler's thread; the listener needs the same
                // component access, and a SecurityException from a listener without access is
                // caught and logged below.
                sessionManager.addOnActiveSessionsChangedListener(notificationListener, componentName2, handler);
                List<MediaController> sessions = sessionManager.getActiveSessions(componentName2);
                // Sorting with PlaybackStateComparator sets the priority that the first-match
                // search in updateControllers follows.
                if (sessions.size() > 1) {
                    CollectionsKt.sortWith(sessions, new PlaybackStateComparator<>(this));
                }
                onSessionsChanged(sessions);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * With add true, a posted or updated notification may refresh or replace the pairing; with add
     * false, the paired notification's removal prompts a search for a replacement.
     */
    public final void onNotificationChanged(NotificationItem notification, boolean add) {
        NotificationItem current = notif;
        if (add) {
            // Without controllers no notification can be paired, so posts are ignored.
            if (controllers.isEmpty()) {
                return;
            }
            if (current != null) {
                boolean same;
                if (notification != current) {
                    String currentKey = current.getKey();
                    // keyHash is checked before the string key as a cheaper first test.
                    same = notification.keyHash == current.keyHash
                            && Intrinsics.areEqual(notification.getKey(), currentKey);
                } else {
                    same = true;
                }
                if (same) {
                    // Same notification updated: keep the controller and version
                    notif = notification;
                    // With no current media, only notif is refreshed and nothing is published.
                    MediaData md = currentMedia;
                    if (md != null) {
                        int sequence2 = sequence;
                        MediaController mediaController = md.controller;
                        updateMedia(new MediaData(mediaController, sequence2, notification));
                    }
                    return;
                }
            }
            // A different notification matters only if it has a custom view.
            if (!(Boolean) notification.isCustomView.getValue()) {
                return;
            }
            // Example: A's notification is paired and a custom-view notification from B arrives
            // while B is in controllers; B takes over and sequence goes up by one.
            Iterator<MediaController> controllerIterator = controllers.iterator();
            while (controllerIterator.hasNext()) {
                MediaController controller = controllerIterator.next();
                if (Intrinsics.areEqual(notification.appKey.packageName, controller.getPackageName())) {
                    notif = notification;
                    int sequence3 = ++sequence;
                    updateMedia(new MediaData(controller, sequence3, notification));
                    return;
                }
            }
        } else if (current != null && current.isSameNotification(notification)) {
            // Cleared first, so notif stays null when no replacement is found.
            notif = null;
            if (!controllers.isEmpty()) {
                Iterator<MediaController> controllerIterator = controllers.iterator();
                while (controllerIterator.hasNext()) {
                    MediaController controller = controllerIterator.next();
                    AppKey appKey = new AppKey(controller.getPackageName(), userHandle);
                    NotificationQueue notificationQueue = notificationListener.getNotificationGroups().getNotification(appKey);
                    if (notificationQueue != null) {
                        ArrayList queue = notificationQueue.queue;
                        if (queue != null) {
                            Iterator queueIterator = queue.iterator();
                            NotificationItem item;
                            while (true) {
                                if (!queueIterator.hasNext()) {
                                    item = null;
                                    break;
                                }
                                item = (NotificationItem) queueIterator.next();
                                if ((Boolean) item.isCustomView.getValue()) {
                                    break;
                                }
                            }
                            if (item != null) {
                                notif = item;
                                int sequence4 = ++sequence;
                                updateMedia(new MediaData(controller, sequence4, item));
                                return;
                            }
                        }
                    }
                }
            }
            // No replacement was found, so null is published.
            updateMedia((MediaData) null);
        }
    }

    /**
     * Lists count as equal only when sizes match and each position has the same package and
     * session token, so a reordering counts as a change. controllers holds no blocked sessions, so
     * while a blocked session is active the sizes differ and updateControllers runs on every call.
     */
    public final void onSessionsChanged(List<MediaController> newControllers) {
        List<MediaController> list = controllers;
        boolean equal;
        if (!list.isEmpty() || !newControllers.isEmpty()) {
            equal = false;
            if (list.size() == newControllers.size()) {
                equal = true;
                int index = 0;
                for (MediaController old : list) {
                    int nextIndex = index + 1;
                    // Guards the index against int overflow before it goes negative.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    MediaController fresh = newControllers.get(index);
                    if (!Intrinsics.areEqual(old.getPackageName(), fresh.getPackageName()) || !Intrinsics.areEqual(old.getSessionToken(), fresh.getSessionToken())) {
                        equal = false;
                        break;
                    }
                    index = nextIndex;
                }
            }
        } else {
            equal = true;
        }
        if (!equal) {
            updateControllers(newControllers);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Md=(");
        MediaData mediaData = currentMedia;
        sb.append(mediaData);
        sb.append("\ncons=");
        List<MediaController> list = controllers;
        // A limit of -1 joins every controller without truncation.
        sb.append(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", MediaControllerKey.INSTANCE));
        sb.append("\nnotif=");
        NotificationItem notificationItem = notif;
        sb.append(notificationItem);
        sb.append("\nblocked=");
        Set<String> set = blockedPackages;
        sb.append(set);
        sb.append("\ntoUnblock=");
        Set<MediaController> set2 = toUnblock;
        sb.append(set2);
        sb.append(")");
        return sb.toString();
    }

    public interface Callback {
        /**
         * Receives null when no session is paired with a notification.
         */
        void onMediaChanged(MediaData mediaData);
    }

    public static final class MediaData {
        public final MediaController controller;
        public final NotificationItem item;
        /**
         * Value of the tracker's sequence when this pairing was built; toString labels it v.
         */
        public final int index;

        public MediaData(MediaController controller, int index, NotificationItem item) {
            this.controller = controller;
            this.index = index;
            this.item = item;
            if (!Intrinsics.areEqual(controller.getPackageName(), controller.getPackageName())) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MediaData)) {
                return false;
            }
            MediaData o = (MediaData) other;
            if (!Intrinsics.areEqual(this.controller, o.controller)) {
                return false;
            }
            if (!(index == o.index)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.item, o.item)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the controller hash, index and the item's keyHash with the usual multiplier
            // of 31.
            return (((controller.hashCode() * 31) + index) * 31) + item.keyHash;
        }

        @Override
        public final String toString() {
            return "MediaData(c=" + ActivityLauncher.describe(controller) + ", v=" + index + ", n=" + item + ')';
        }
    }
}
