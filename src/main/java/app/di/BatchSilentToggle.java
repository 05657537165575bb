/*
 * Two-argument function that takes a View and a Boolean and stores the Boolean in the notification
 * helper's preferences under the batch-silent-notifications key; the View is not used.
 */
package app.di;

import android.view.View;
import dralalio.launcher.session.NotificationHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BatchSilentToggle extends Lambda implements Function2 {
    public final NotificationHelper notificationPrefs;

    public BatchSilentToggle(NotificationHelper notificationPrefs) {
        super(2);
        this.notificationPrefs = notificationPrefs;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        View view = (View) p0;
        boolean booleanValue = ((Boolean) p1).booleanValue();
        PreferenceUtils.saveBoolean(this.notificationPrefs.preferences, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", booleanValue);
        // There is no result, so Unit is returned.
        return Unit.INSTANCE;
    }
}
