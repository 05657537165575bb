/*
 * Key-value contract for configuration entries. Callers can check for a key or for emptiness,
 * fetch an entry, or store a string value with its modification time and icon keys.
 */
package app.di;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface ConfigStore {
    public boolean containsKey(final String key);

    public boolean isEmpty();

    public NativeSessionFileProvider getEntry(final String key);

    public void putEntry(
            final String key,
            final String value,
            final long modified,
            final StaticSessionData keys);
}
