package app.di;

/**
 * Handles an error met while doing something for the user: a known error gets its own dialog,
 * any other is reported and shown as a generic error.
 */
public interface HapticFeedback2 {

    void onError(Exception e, String message);
}
