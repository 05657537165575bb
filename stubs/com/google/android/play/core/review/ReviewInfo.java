/*
 * Stands in for Play in-app review's ReviewInfo (see ReviewManager): the Play Store's answer to a review request,
 * good for one launch of the review flow of the app that asked.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {
    final String packageName;

    ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
