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

    public ContextServiceImpl(Context context) {
        this.context = context.getApplicationContext();
        this.notifications = new Notifications(this.context);
    }

    public static final class Notifications {
        public final Lazy<NotificationHelper> helper;

        public Notifications(Context context) {
            this.helper = LazyKt.lazy(() -> new NotificationHelper(context));
        }
    }
}
