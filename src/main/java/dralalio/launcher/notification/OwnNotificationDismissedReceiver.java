/*
 * Handles two broadcast actions. A dismissed changelog notification writes 901 into the
 * CHANGELOG_VERSION_CODE preference. Deactivate morning mode asks the MorningModeScheduler to end
 * it. Both dependencies come from Koin, using this receiver's scope if it is a KoinScopeComponent
 * and the root scope otherwise.
 */
package dralalio.launcher.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import app.di.MorningModeScheduler;
import base.PreferencesHolder;
import kotlin.jvm.JvmClassMappingKt;

import dralalio.launcher.core.LauncherApplication;

public final class OwnNotificationDismissedReceiver extends BroadcastReceiver implements KoinComponent {
    /**
     * Companion has no members.
     */
    public static final DismissedReceiverCompanion Companion = new DismissedReceiverCompanion();

    public static final class DismissedReceiverCompanion {
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context returns before the application is initialized, so nothing runs.
        if (context == null) {
            return;
        }
        // Application startup runs before any Koin lookup below, and it runs even for actions this
        // receiver ignores.
        LauncherApplication.Starter.initialize(context);
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The switch on hashCode narrows the choice quickly. The equals check then confirms
            // the action, so a different string with the same hash falls through to break and is
            // ignored.
            switch (action.hashCode()) {
                case 576488800:
                    if (action.equals("changelog_notification_dismissed")) {
                        Object object = ((Object) this instanceof KoinScopeComponent
                                ? ((KoinScopeComponent) (Object) this).getScope()
                                : KoinComponent.DefaultImpls.getKoin(this).getScopeRegistry().getRootScope())
                                .get(JvmClassMappingKt.getKotlinClass(PreferencesHolder.class), null, null);
                        SharedPreferences preferences = ((PreferencesHolder)object).preferences;
                        SharedPreferences.Editor editor = preferences.edit();
                        // apply writes asynchronously, and the receiver returns without waiting
                        // for the write to finish.
                        editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 901);
                        editor.apply();
                        return;
                    }
                    break;
                case -1791497431:
                    if (action.equals("deactivate_morning_mode")) {
                        Object object2 = ((Object) this instanceof KoinScopeComponent
                                ? ((KoinScopeComponent) (Object) this).getScope()
                                : KoinComponent.DefaultImpls.getKoin(this).getScopeRegistry().getRootScope())
                                .get(JvmClassMappingKt.getKotlinClass(MorningModeScheduler.class), null, null);
                        MorningModeScheduler scheduler = (MorningModeScheduler)object2;
                        // Any action other than these two, or a null intent, leaves everything
                        // unchanged.
                        scheduler.endMorningMode();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
