package app.di;

import dralalio.launcher.dialog.DialogTypes;
import dralalio.launcher.notification.NotificationController;

// Definition factory: resolves the dependencies of a NotificationSetup from the scope.
public final class DefinitionNotifications extends Lambda implements Function2 {
        public static final DefinitionNotifications INSTANCE = new DefinitionNotifications();

        public DefinitionNotifications() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope2 $this$single = (Scope2) receiver;
            return new NotificationSetup((DialogTypes.DialogPayload) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(DialogTypes.DialogPayload.class), (Function0) null), (AppLifecycle) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(AppLifecycle.class), (Function0) null), (AnalyticsTracker2) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(AnalyticsTracker2.class), (Function0) null), (NotificationController) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(NotificationController.class), (Function0) null), (DialogOptions) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(DialogOptions.class), (Function0) null), (HapticSettings) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(HapticSettings.class), (Function0) null));
        }
    }
