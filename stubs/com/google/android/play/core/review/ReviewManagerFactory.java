/*
 * Stands in for Play in-app review's ReviewManagerFactory (see ReviewManager): the manager of the application's
 * context, answered in-process (InProcessReviewManager).
 */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        Context applicationContext = context.getApplicationContext();
        return new InProcessReviewManager(applicationContext != null ? applicationContext : context);
    }
}
