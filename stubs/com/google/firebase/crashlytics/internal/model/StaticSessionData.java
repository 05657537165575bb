/*
 * Stands in for Firebase Crashlytics' StaticSessionData (the app, OS and device data of a session;
 * the project's copy is ItemIconKeys), which comes with Crashlytics; Crashlytics can't run here (see
 * FirebaseCrashlytics). ConfigStore.putEntry takes it; nobody builds or reads one, so it has no
 * members here.
 */
package com.google.firebase.crashlytics.internal.model;

public abstract class StaticSessionData {
}
