/*
 * Passes a semantic action constant to a notification action builder; needs API 28 or later.
 */
package app.di;

import android.app.Notification;

public final class NotificationActions {
    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
