/*
 * Handles a click on a notification action. If the binding's inline reply AppInfo exists and holds
 * this same action, it calls applyTextFilter on the controller with that AppInfo. Otherwise it
 * starts the action's PendingIntent from the host's context and the clicked view, or does nothing
 * if the action has no intent.
 */
package app.di;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;

import dralalio.launcher.notification.NotificationController;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationItem host;
    public final NotificationController notification;
    public final NotificationLayout binding;
    public final NotificationAction action;

    public NotificationClickListener(NotificationItem host, NotificationController notification,
                              NotificationLayout binding, NotificationAction action) {
        this.host = host;
        this.notification = notification;
        this.binding = binding;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        AppInfo appInfo = binding.inlineReplyAction;
        // Intrinsics.areEqual is a null-safe equals, so an action equal to the inline reply's
        // action takes the applyTextFilter path instead of firing its intent.
        if (appInfo == null || !Intrinsics.areEqual(action, appInfo.action)) {
            PendingIntent pendingIntent = action.pendingIntent;
            if (pendingIntent != null) {
                Context context = host.context;
                AppRestarter.startIntentWithTransition(context, v, pendingIntent, null);
                return;
            }
            // An action without a PendingIntent is ignored.
            return;
        }
        notification.applyTextFilter(appInfo, null);
    }
}
