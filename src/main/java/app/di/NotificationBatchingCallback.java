/*
 * Handles a Boolean toggle for notification batching. The value is always saved to the helper's
 * preferences. Turning it on also launches a NotificationPermissionRequester in the helper's
 * context and, when the summary provider has a collector, makes it collect.
 */
package app.di;

import app.di.L41ARcBMsZPiXKPG5QA;
import app.di.ur0t8CsTpGMYy;
import dralalio.launcher.notification.NotificationListener;

public final class NotificationBatchingCallback extends LambdaBase implements L41ARcBMsZPiXKPG5QA {
    public final NotificationHelper $this_apply;
    public final NotificationListener $on;

    public NotificationBatchingCallback(NotificationHelper notificationHelper, NotificationListener notificationListener) {
        super(1);
        this.$this_apply = notificationHelper;
        this.$on = notificationListener;
    }

    @Override
    public final Object WD1tTu0ac1x51p1sqge(Object o) {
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
        return ur0t8CsTpGMYy.gUNO9DS7SDgtntNwpt47uaEK;
    }
}
