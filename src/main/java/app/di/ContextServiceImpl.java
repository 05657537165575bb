package app.di;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Services bound to the application context. The notification helper is made on first use.
 */
public final class ContextServiceImpl {
    public final Context context;
    public final Notifications notifications;
    /** The app's notification state and the morning mode's warning card (ContextServiceFactory hands them over). */
    public final SlotIndex notificationState;
    public final SaveSlotBinding warningCard;

    public ContextServiceImpl(Context context) {
        this(context, null, null);
    }

    public ContextServiceImpl(Context context, SlotIndex notificationState, SaveSlotBinding warningCard) {
        this.context = context.getApplicationContext();
        this.notifications = new Notifications(this.context);
        this.notificationState = notificationState;
        this.warningCard = warningCard;
    }

    public static final class Notifications {
        public final Lazy<NotificationHelper> helper;

        public Notifications(Context context) {
            this.helper = LazyKt.lazy(() -> new NotificationHelper(context));
        }
    }
}
