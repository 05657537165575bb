/*
 * Stands in for Firebase Remote Config's value (see FirebaseRemoteConfig here): a fetched value, as text.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
