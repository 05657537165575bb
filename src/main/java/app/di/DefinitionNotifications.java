package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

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
            Scope $this$single = (Scope) receiver;
            return new NotificationSetup((DialogTypes.DialogPayload) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(DialogTypes.DialogPayload.class), (Function0) null), (AppLifecycle) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(AppLifecycle.class), (Function0) null), (AnalyticsTracker2) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), (Function0) null), (NotificationController) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(NotificationController.class), (Function0) null), (DialogOptions) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(DialogOptions.class), (Function0) null), (HapticSettings) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(HapticSettings.class), (Function0) null));
        }
    }
