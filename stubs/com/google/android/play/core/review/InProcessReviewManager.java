/*
 * Stands in for the Play Store's in-app review service (see ReviewManager), played in-process. As the real client,
 * it answers a review request only when the Play Store (com.android.vending) is installed, and then fails with
 * "Play Store app is either not installed or not the official version"; a launched flow shows over the activity and
 * is kept here (the activity's class, the app asked for) as the process's review cards, most recent last.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class InProcessReviewManager implements ReviewManager {
    private static final List<String> shown = new ArrayList<>();

    private final Context context;

    InProcessReviewManager(Context context) {
        this.context = context;
    }

    /** The review flows shown in this process: "package/activity class". */
    public static synchronized List<String> shown() {
        return new ArrayList<>(shown);
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        try {
            if (context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled) {
                return Tasks.forResult(new ReviewInfo(context.getPackageName()));
            }
        } catch (PackageManager.NameNotFoundException notInstalled) {
            // answered below
        }
        return Tasks.forException(new IllegalStateException("Play Store app is either not installed or not the official version"));
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (!reviewInfo.packageName.equals(activity.getPackageName())) {
            return Tasks.forException(new IllegalArgumentException("The review info was asked for another app"));
        }
        synchronized (InProcessReviewManager.class) {
            shown.add(reviewInfo.packageName + "/" + activity.getClass().getName());
        }
        return Tasks.forResult(null);
    }
}
