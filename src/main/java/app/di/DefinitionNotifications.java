/*
 * Builds a NotificationSetup from six dependencies. Each one is resolved by class from the Koin
 * scope that arrives as the receiver, without a qualifier, and they are passed in constructor
 * order. DialogPayload and AnalyticsTracker2 are resolved the same way in DefinitionPreferences,
 * so both definitions get whatever single binding the scope holds for those types.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.notification.NotificationController;

// Definition factory: resolves the dependencies of a NotificationSetup from the scope.
public final class DefinitionNotifications extends Lambda implements Function2 {
        /**
         * Reused for every invoke because the function holds no fields.
         */
        public static final DefinitionNotifications INSTANCE = new DefinitionNotifications();

        public DefinitionNotifications() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            // Only the receiver is used; the second Function2 argument is never read.
            Scope $this$single = (Scope) receiver;
            // Resolution stops with a Koin exception at the first of the six classes that has no
            // unqualified definition, and the later ones are never looked up.
            return new NotificationSetup((BaseDialog.DialogPayload) $this$single.get(JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class), (Qualifier) null, (Function0) null), (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), (Qualifier) null, (Function0) null), (AnalyticsTracker2) $this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), (Qualifier) null, (Function0) null), (NotificationController) $this$single.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), (Qualifier) null, (Function0) null), (DialogOptions) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), (Qualifier) null, (Function0) null), (HapticSettings) $this$single.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), (Qualifier) null, (Function0) null));
        }
    }
