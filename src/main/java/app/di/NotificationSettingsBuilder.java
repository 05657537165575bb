package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.session.NotificationHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The notification integration's sheet, opened from the features page's "Notifications" row:
 * whether notifications are batched into the summary, and whether silent ones are batched as well
 * (BatchSilentToggle). The notification listener follows both settings as they change.
 */
public final class NotificationSettingsBuilder extends Lambda implements Function1 {
    public final NotificationHelper settings;

    public NotificationSettingsBuilder(NotificationHelper settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        SurveyDialogs.Builder builder = (SurveyDialogs.Builder) obj;
        // The sheet stays open after a switch so both can be set in one visit.
        builder.closeOnSelection = false;
        builder.setTitleRes(R.string.notifications);
        boolean batching = settings.preferences.getBoolean(KEY_BATCHING, false);
        SurveyDialogs.Builder.addSwitchItem$default(builder, KEY_BATCHING, R.string.pref_notification_batching, 0, null, null, new BatchingSwitch(settings), batching, 60);
        boolean silent = settings.preferences.getBoolean(KEY_BATCH_SILENT, false);
        SurveyDialogs.Builder.addSwitchItem$default(builder, KEY_BATCH_SILENT, R.string.pref_batch_silent_notifications, 0, null, null, new BatchSilentToggle(settings), silent, 60);
        return Unit.INSTANCE;
    }

    static final String KEY_BATCHING = "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED";
    static final String KEY_BATCH_SILENT = "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS";

    /**
     * The batching switch: the first commit's NotificationBatchingCallback with the running notification listener
     * (stores it; turned on, asks to post notifications and has the summary collect); without a running listener
     * it is only stored. The view is not used.
     */
    static final class BatchingSwitch extends Lambda implements Function2 {
        final NotificationHelper settings;

        BatchingSwitch(NotificationHelper settings) {
            super(2);
            this.settings = settings;
        }

        @Override
        public final Object invoke(Object view, Object checked) {
            NotificationListener listener = NotificationListener.Companion.getInstance();
            if (listener != null) {
                return new NotificationBatchingCallback(settings, listener).invoke(checked);
            }
            PreferenceUtils.saveBoolean(settings.preferences, KEY_BATCHING, (Boolean) checked);
            return Unit.INSTANCE;
        }
    }
}
