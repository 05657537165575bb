/*
 * Handles a Boolean toggle for notification batching. The value is always saved to the helper's
 * preferences. Turning it on also launches a NotificationPermissionRequester in the helper's
 * context and, when the summary provider has a collector, makes it collect.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import dralalio.launcher.session.NotificationHelper;
import shared.LambdaBase;
import dralalio.launcher.notification.NotificationListener;

public final class NotificationBatchingCallback extends LambdaBase implements Function1 {
    public final NotificationHelper $this_apply;
    public final NotificationListener $on;

    public NotificationBatchingCallback(NotificationHelper notificationHelper, NotificationListener notificationListener) {
        super(1);
        this.$this_apply = notificationHelper;
        this.$on = notificationListener;
    }

    @Override
    public final Object invoke(Object o) {
        boolean enabled = (Boolean) o;
        NotificationHelper $this$apply = this.$this_apply;
        // Saving comes before the enabled check, so switching off only records false and starts
        // nothing.
        PreferenceUtils.saveBoolean($this$apply.preferences, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", enabled);
        if (enabled) {
            NotificationPermissionRequester requester = new NotificationPermissionRequester(this.$on, $this$apply, null);
            CoroutineBuilders.launch$default($this$apply.context, null, requester, 3);
            AbstractView abstractView = $this$apply.summaryProvider.getCollector();
            if (abstractView != null) {
                abstractView.collect();
            }
        }
        return Unit.INSTANCE;
    }
}
