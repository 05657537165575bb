/*
 * Keeps the suspended state of a coroutine call into the notification helper's messaging
 * conversation lookup, so that call can resume later with its saved items and result.
 */
package app.di;

import dralalio.launcher.notification.NotificationAccessHelper;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class NotificationContinuation extends ContinuationImpl2 {
        public ArrayList items;
        public int label;
        public final NotificationAccessHelper notificationHelper;
        public Object result;

        public NotificationContinuation(NotificationAccessHelper notificationAccessHelper, Continuation<? super NotificationContinuation> continuation) {
            super((Continuation) continuation);
            this.notificationHelper = notificationAccessHelper;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit of label marks this as a resumption, so the lookup continues
            // from its saved state rather than starting a new call.
            this.label |= Integer.MIN_VALUE;
            return NotificationAccessHelper.findMessagingConversation(this.notificationHelper, null, this);
        }
    }
