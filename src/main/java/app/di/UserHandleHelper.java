/*
 * Contract for per-user queries: current user, serial lookups both ways, profiles, quiet-mode
 * state and toggling, start time, clock and labels.
 */
package app.di;

import kotlin.coroutines.Continuation;

import android.os.UserHandle;

import java.util.ArrayList;

public interface UserHandleHelper {

    public interface UserHandleFilter {
        boolean matches(UserHandle userHandle);
    }

    UserHandle getCurrentUser();

    UserProfileCache.QuietModeState getUserFilter();

    long getUserSerial(UserHandle userHandle);

    long normalizeSerial(long serial);

    long getUserStartTime(UserHandle userHandle);

    UserHandle getUserForSerial(long serial);

    ArrayList getUserProfiles();

    boolean isQuietModeEnabled(UserHandle userHandle);

    /**
     * Follows the Kotlin coroutine convention: returns the Boolean result or a suspension marker,
     * resuming through the continuation.
     */
    Object setQuietMode(boolean enabled, Continuation<? super Boolean> continuation);

    long getCurrentTime();

    String getUserLabel(String name, UserHandle userHandle);
}
