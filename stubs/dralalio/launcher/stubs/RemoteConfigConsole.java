/*
 * Stands in for the Firebase console's Remote Config template, which can't be had here: the
 * parameters that the project's owner publishes (a test publishes them) and that the Remote Config
 * stand-in (com.google.firebase.remoteconfig.FirebaseRemoteConfig) fetches. Nothing is published at
 * first.
 */
package dralalio.launcher.stubs;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigConsole {
    private static final Map<String, String> template = new HashMap<>();

    private RemoteConfigConsole() {
    }

    public static synchronized void publish(String key, String value) {
        template.put(key, value);
    }

    public static synchronized Map<String, String> published() {
        return new HashMap<>(template);
    }
}
