/*
 * Stands in for Firebase Crashlytics' NativeSessionFileProvider (the files of a native crash
 * session), which comes with Crashlytics; Crashlytics can't run here (see FirebaseCrashlytics).
 * ConfigStore.getEntry answers it; nobody reads its files, so it has no members here.
 */
package com.google.firebase.crashlytics.internal;

public interface NativeSessionFileProvider {
}
