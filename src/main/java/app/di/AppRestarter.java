/*
 * Utility routines for starting activities from a Context. They restart the launcher process
 * through an alarm, send pending intents with optional slide animations, open a chooser, share
 * text, and check whether a component is listed in a secure setting. The animated paths each build
 * the same slide options bundle inline. Two paths report through DatabaseLog.reportMissingActivity
 * instead of throwing.
 */
package app.di;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import kotlin.text.StringsKt;

public final class AppRestarter {
    public static final AppRestarter instance = new AppRestarter();

    // Schedules HomeActivity to open again shortly, then ends the process.
    public static void restartApp(Context context) {
        AlarmManager service = ContextCompat.getSystemService(context, AlarmManager.class);
        if (service != null) {
            // The PendingIntent flag value differs when BuildFlags.isAtLeastS is set, so keep both
            // branches in step when changing flags.
            int flags = BuildFlags.isAtLeastS ? 335544320 : 268435456;
            // The alarm fires 100 ms after now and reopens HomeActivity through a PendingIntent
            // with a fixed request code. It must be set before System.exit, because the process
            // ends there.
            service.set(1, System.currentTimeMillis() + ((long) 100), PendingIntent.getActivity(context, 15476, new Intent(context, HomeActivity.class), flags));
            System.exit(0);
            // System.exit does not return normally, so this throw only stops control from falling
            // through to the report below.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        DatabaseLog.Companion.getClass();
        // Reached only when no AlarmManager is available. The app is then not restarted and the
        // process keeps running.
        DatabaseLog.reportMissingActivity(context);
    }

    /**
     * Returns true when the extra is absent or is an instance of type, so a missing extra counts
     * as valid. Only a present extra of another class gives false.
     */
    public static boolean hasExtraOfType(Intent intent, String name, Class<?> type) {
        Parcelable parcelableExtra = intent.getParcelableExtra(name);
        return parcelableExtra == null || type.isInstance(parcelableExtra);
    }

    /**
     * Returns false only when the PendingIntent was cancelled. With animations off, the plain send
     * ignores context, view and the fill-in intent.
     */
    public static boolean startIntentWithTransition(Context context, View view, PendingIntent pendingIntent, Intent intent) {
        if (BuildFlags.animateTransitions) {
            try {
                TransitionHelper helper = TransitionHelper.instance;
                Bundle bundle;
                // A view gives a transition bundle from TransitionHelper. Otherwise a
                // bottom-to-top slide is used, with an empty Bundle if toBundle returns null, and
                // on S and later a splash screen style of 1.
                if (view != null) {
                    bundle = TransitionHelper.makeTransitionBundle(view);
                } else {
                    bundle = ActivityOptionsBuilder.ActivityOptionsImpl.makeCustom(context, R.anim.slide_in_bottom, R.anim.slide_out_top).toBundle();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    if (BuildFlags.isAtLeastS) {
                        bundle.putInt("android.activity.splashScreenStyle", 1);
                    }
                }
                pendingIntent.send(context, 0, intent, null, null, null, bundle);
            } catch (PendingIntent.CanceledException e) {
                return false;
            }
        } else {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                return false;
            }
        }
        return true;
    }

    // Bit 4 of mask selects the default animation bundle, bit 8 the chooser flag.
    public static void startChooser(AppRestarter appRestarter, Context context, Intent intent, Bundle bundle, int mask) {
        boolean applyFlag;
        Bundle options;
        if ((mask & 4) != 0) {
            TransitionHelper helper = TransitionHelper.instance;
            options = ActivityOptionsBuilder.ActivityOptionsImpl.makeCustom(context, R.anim.slide_in_bottom, R.anim.slide_out_top).toBundle();
            if (options == null) {
                options = new Bundle();
            }
            if (BuildFlags.isAtLeastS) {
                options.putInt("android.activity.splashScreenStyle", 1);
            }
        } else {
            options = bundle;
        }
        if ((mask & 8) != 0) {
            applyFlag = true;
        } else {
            applyFlag = false;
        }
        appRestarter.getClass();
        try {
            Intent chooser = Intent.createChooser(intent, null);
            ActivityLauncher.setNewTask(chooser, applyFlag);
            // A missing handler is reported rather than thrown, so callers get no sign that
            // nothing started.
            context.startActivity(chooser, options);
        } catch (ActivityNotFoundException e) {
            DatabaseLog.Companion.getClass();
            DatabaseLog.reportMissingActivity(context);
        }
    }

    /**
     * Matches by substring, case-sensitively, against both the full and the short flattened
     * component name, so a setting that lists several components still matches. An unset setting
     * gives false.
     */
    public static boolean isComponentEnabled(Context context, Class<?> type, String settingName) {
        String string = Settings.Secure.getString(context.getContentResolver(), settingName);
        if (string == null) {
            return false;
        }
        ComponentName componentName = new ComponentName(context, type);
        if (StringsKt.contains(string, componentName.flattenToString(), false) || StringsKt.contains(string, componentName.flattenToShortString(), false)) {
            return true;
        }
        return false;
    }

    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TITLE", title);
        intent.putExtra("android.intent.extra.TEXT", text);
        // The title goes both into the SEND intent and onto the chooser, and no options bundle is
        // passed.
        ActivityLauncher.startActivity(context, Intent.createChooser(intent, title), null);
    }
}
