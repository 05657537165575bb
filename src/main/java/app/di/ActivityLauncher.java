package app.di;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.os.Bundle;
import android.view.View;

import timber.log.Timber;

/**
 * Starts activities from the launcher: from a tapped view the new activity scales up out of that
 * view, and from a context that is no activity it starts in a new task. A missing activity is
 * logged, not thrown.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    private static coil.ImageLoader imageLoader;
    private static Context imageLoaderContext;

    /**
     * The app's image loader (coil, with its memory and disk caches), one per application: its calls go
     * through OkHttp with the server setting (ServerOverrideInterceptor), as the app's other calls do.
     */
    public static synchronized coil.ImageLoader forActivity(Context context) {
        Context application = context.getApplicationContext();
        if (imageLoader == null || imageLoaderContext != application) {
            imageLoaderContext = application;
            imageLoader = new coil.ImageLoader.Builder(application)
                    .okHttpClient(new okhttp3.OkHttpClient.Builder().addInterceptor(new ServerOverrideInterceptor()).build())
                    .build();
        }
        return imageLoader;
    }

    /** The image loader as the wallpaper tiles use it. */
    public static common.ImageLoader imageLoader(Context context) {
        return new common.ImageLoader(forActivity(context));
    }

    /** The image loader as the expanded wallpaper uses it. */
    public static shared.ImageLoader imageLoaderFor(Context context) {
        return new shared.ImageLoader(forActivity(context));
    }

    /** Starts the intent, scaling up from the view when one is given; false if nothing handles it. */
    public static boolean launch(Context context, Intent intent, View view) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle options = view != null ? TransitionHelper.makeTransitionBundle(view) : null;
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Timber.e(e, "No activity for %s", intent);
            return false;
        }
    }

    /**
     * Asks the settings screen that the intent opens to scroll to the given setting and highlight it
     * (the extras Android's settings read: ":settings:fragment_args_key", also inside
     * ":settings:show_fragment_args").
     */
    public static void putSettingKey(Intent intent, String key) {
        intent.putExtra(":settings:fragment_args_key", key);
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", args);
    }

    /** The lock screen's enable action names its accessibility service (flattened component) this way: putSettingKey. */
    public static void putComponentName(Intent intent, String flattenedComponent) {
        putSettingKey(intent, flattenedComponent);
    }

    /** Makes the intent start its activity in a new task when [newTask] (as from a non-activity context). */
    public static void setNewTask(Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static boolean startActivity(Context context, Intent intent, View view) {
        return launch(context, intent, view);
    }

    public static boolean start(Context context, Intent intent, View view) {
        return launch(context, intent, view);
    }

    public static boolean launchIntent(Context context, Intent intent, View view) {
        return launch(context, intent, view);
    }

    /**
     * Sends an app's pending intent (a media session's activity), scaling up from the view when one
     * is given; false if the app cancelled it.
     */
    public static boolean startPendingIntent(Context context, View view, PendingIntent pendingIntent, Intent fillIn) {
        Bundle options = view != null ? TransitionHelper.makeTransitionBundle(view) : null;
        try {
            pendingIntent.send(context, 0, fillIn, null, null, null, options);
            return true;
        } catch (PendingIntent.CanceledException e) {
            Timber.e(e, "Pending intent cancelled");
            return false;
        }
    }

    /** The session's package and tag, as controller lists print it. */
    public static String describe(MediaController controller) {
        return controller.getPackageName() + "/" + controller.getTag();
    }
}
