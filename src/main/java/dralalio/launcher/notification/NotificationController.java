package dralalio.launcher.notification;

import android.media.session.MediaController;
import android.view.View;

import app.di.AppInfo;
import app.di.AppKey;
import app.ItemInfo;
import app.di.ListenerInfo;
import app.di.NotificationItem;
import app.Dispatcher2;

/**
 * Contract between the launcher UI and its notification source, covering filtering, lookup by
 * AppKey, view binding and media session handling.
 */
public interface NotificationController {
    boolean applyTextFilter(AppInfo appInfo, CharSequence text);

    boolean canPost();

    boolean containsNotification(NotificationItem notification);

    NotificationItem buildNotification(ItemInfo item);

    void applySetting(Dispatcher2 manager, boolean isPrimary);

    void setCallbacks(NotificationControllerLifecycle notificationControllerCallbacks);

    void bindView(View view);

    /** The badging dialog's positive click (BadgingDialogPositiveCoroutine): the system's dots setting, as bindView opens it. */
    default void handleClick(View view) {
        bindView(view);
    }

    ListenerInfo getListenerInfo();

    NotificationQueue findNotification(AppKey appKey);

    boolean hasActions();

    boolean handleMediaController(MediaController controller);

    boolean isAttached();

    boolean isExpanded();

    boolean isPending();

    boolean isReady();

    boolean isEnabled();

    /**
     * Whether the user has the launcher's notification dots and previews on (isEnabled): the cards of the
     * onboarding presenter offer what they still lack (access, the system's dots) only then.
     */
    default boolean isPermissionGranted() {
        return isEnabled();
    }

    void refresh();

    void registerListener(NotificationControllerListener notificationControllerListener);

    NotificationItem resolveNotification(NotificationItem itemDetails);

    void removeNotification(AppKey appKey);

    void setListener(NotificationControllerListener notificationControllerListener);

    /**
     * A listener receives both registry changes and media session changes, and also decides
     * whether an app matches a text filter.
     */
    public interface NotificationControllerListener extends NotificationRegistry.NotificationRegistryListener, MediaSessionTracker.Callback {
        public abstract boolean matchesFilter(AppInfo appInfo, CharSequence text);

        @Override
        void onMediaChanged(MediaSessionTracker.MediaData info);
    }

    /**
     * Callbacks for the controller's own visibility and action lifecycle.
     */
    public interface NotificationControllerLifecycle {
        void onAction();

        void onDismiss();

        void onShow();
    }
}
