/*
 * Groups two static helpers, a boolean preference write and a three-string concatenation, with a
 * deferred handler whose handle method does nothing.
 */
package app.di;

import android.content.SharedPreferences;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class PreferenceUtils implements Deferred.DeferredHandler {

    @Override
    public void handle(Provider water) {
    }

    public static void saveBoolean(
            SharedPreferences prefs,
            String key,
            boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply writes asynchronously and reports no failure, unlike commit.
        editor.apply();
    }

    public static String concat3(
            String first,
            String middle,
            String last) {
        // A null first argument throws from the StringBuilder constructor, while a null middle or
        // last argument is appended as "null".
        return new StringBuilder(first)
                .append(middle)
                .append(last)
                .toString();
    }
}
